/*
 * Registers the block feature with Koin: the API, repository, state holder, use cases and view
 * model, each built from dependencies resolved through get().
 */
package block

import app.block.BlockStateHolder
import app.block.BlockStateHolderImpl
import app.block2.BlockRepository
import app.block2.RemoteBlockRepository
import block.presentation.BlockViewModel
import block2.BlockStateUseCase
import block2.CallCenterNumberUseCase
import app.block3.BlockApi
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun blockModule() = module {

    // A factory builds a new Retrofit proxy on every resolution, which requires a Retrofit
    // definition in the Koin graph.
    factory { get<Retrofit>().create(BlockApi::class.java) }

    factory<BlockRepository> { RemoteBlockRepository(get()) }

    // A single gives one shared holder, so every consumer reads and writes the same block state.
    single<BlockStateHolder> { BlockStateHolderImpl() }

    single { CallCenterNumberUseCase(get()) }

    single {
        BlockStateUseCase(
                blockDataStore = get(),
                blockRepository = get()
        )
    }

    // Scoped to the Android ViewModel lifecycle. Because the repository binding is a factory, each
    // view model receives its own repository instance.
    viewModel {
        BlockViewModel(
                blockCallCenterUseCase = get(),
                blockRepository = get(),
                errorParser = get(),
                blockDataStore = get(),
                blockStateUseCase = get(),
                coroutineDispatcherProvider = get()
        )
    }

}
