package reward2

import android.app.Application
import android.os.Looper
import backend.StandInBackend
import backend.retrofit
import backend.signIn
import navigation.VoucherError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import state.ActionState
import state.FailureWithInput
import state.RedeemSuccess
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode

/** The voucher job: a code redeemed gives its reward; the same code again fails with the server's error, by its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedeemVoucherTest {

    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
    }

    @Test
    fun aVoucherGivesItsRewardOnceAndASecondRedeemFailsAsAlreadyUsed() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val token = backend.signIn("09120000126")
        // Only the voucher's title is checked below.
        backend.vouchers["SPRING"] = StandInBackend.Voucher("Free ride", 7, 100)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            modules(createRewardModule(), module { single { backend.retrofit(token) } })
        }
        val viewModel = GlobalContext.get().get<RewardViewModel>()
        var state: ActionState<RewardCode, RedeemVoucherData>? = null
        // observeForever needs no lifecycle owner, so every state change reaches this test.
        viewModel.redeemingReward.observeForever { state = it }
        fun redeem(code: String) {
            // The state is cleared before each redeem, so the loop cannot stop on the previous
            // result.
            state = null
            viewModel.redeem(RewardCode(code))
            val end = System.currentTimeMillis() + 10_000
            // Idling the main looper runs the posted LiveData updates. The loop stops on a final
            // state or after ten seconds, and a timeout then shows up as a failed cast below.
            while (state !is RedeemSuccess && state !is FailureWithInput && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        redeem("SPRING")
        assertEquals(listOf("Free ride"), (state as RedeemSuccess).result.userRewards.map { it.title })
        // The same redeem also updates the view model's own reward list, not only the action
        // state.
        assertEquals(listOf("Free ride"), viewModel.currentState.userRewardList.data?.map { it.title })

        redeem("SPRING")
        val error = (state as FailureWithInput).throwable as VoucherError
        assertEquals(VoucherErrorCode.THIS_VOUCHER_HAS_ALREADY_BEEN_USED, error.errorCode)
        assertEquals("You have used this voucher", error.message)
    }
}
