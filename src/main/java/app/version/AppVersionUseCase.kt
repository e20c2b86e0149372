/*
 * Use case that fetches the app version info from the remote config service as an RxJava Single
 * and takes no parameter.
 */
package app.version

import app.common.PostExecutionThread
import app.common.UseCase
import app.common.UseCaseExecutor
import app.remote.AppConfigService
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import io.reactivex.Single as k0_2

class AppVersionUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val appRepository: AppConfigService
) :
    UseCase<AppVersionInfo, Void?>(useCaseExecutor, postExecutionThread) {

    /**
     * The param is ignored, and the service's Single is returned unchanged.
     */
    override fun interact(param: Void?): k0_2<AppVersionInfo> {
        return appRepository.getAppVersionInfo()
    }
}
