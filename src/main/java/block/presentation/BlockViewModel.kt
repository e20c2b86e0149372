/*
 * Backs a block screen by keeping block status and call center number in one State, and the
 * credit-payment info in a separate LiveData. On creation it loads the call center number once and
 * subscribes to the block state holder, turning every emitted value into a Success BlockInfo.
 * getBlockState writes Loading, then writes only a Failure; on success it writes nothing, so
 * blockInfo changes again only when the holder subscription emits. Repository and use-case calls
 * run on the IO dispatcher, and their results are published after returning from that context.
 */
package block.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import app.block.BlockStateHolder
import app.block2.BlockRepository
import block.BlockInfo
import block2.BlockStateUseCase
import block2.CallCenterNumberUseCase
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockPlatform
import taxi.tap30.passenger.feature.block.BlockType
import viewmodel.base.StatefulViewModel

class BlockViewModel(
    private val blockCallCenterUseCase: CallCenterNumberUseCase,
    private val blockRepository: BlockRepository,
    private val errorParser: ThrowableErrorParser,
    private val blockDataStore: BlockStateHolder,
    private val blockStateUseCase: BlockStateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<BlockViewModel.State>(State(), coroutineDispatcherProvider) {


    data class State(
        val blockInfo: Resource<BlockInfo> = Idle,
        val callCenterPhoneNumber: Resource<String> = Idle
    )

    /**
     * Payment results live outside State, so observers of paymentData get their own Loading,
     * Success and Failure sequence.
     */
    private val mutablePaymentData = MutableLiveData<Resource<BlockPayment>>()
    val paymentData: LiveData<Resource<BlockPayment>> = mutablePaymentData

    fun getBlockPayment() {
        launch {
            mutablePaymentData.value = Loading
            // runCatching inside withContext turns a thrown error into a Result, so onSuccess and
            // onFailure set the LiveData after leaving the IO context.
            withContext(ioDispatcher()) {
                runCatching {
                    blockRepository.getBlockPaymentInfo(BlockPaymentSource(BlockPlatform.APP))
                }
            }.onSuccess {
                mutablePaymentData.value = Success(it)
            }.onFailure {
                mutablePaymentData.value = Failure(it, errorParser.parse(it))
            }
        }
    }

    fun getBlockState() {
        launch {
            applyState { copy(blockInfo = Loading) }
            withContext(ioDispatcher()) {
                runCatching {
                    blockStateUseCase.getBlockState()
                }
            }.onFailure {
                applyState { copy(blockInfo = Failure(it, errorParser.parse(it))) }
            }
        }
    }

    /**
     * Tapping increase credit reloads the payment info each time.
     */
    fun increaseCreditClicked() {
        getBlockPayment()
    }

    override fun onCreate() {
        super.onCreate()
        launch {
            applyState {
                copy(callCenterPhoneNumber = Success(blockCallCenterUseCase.getCallCenterNumber()))
            }
        }
        launch {
            // The subscription stays open while this launched coroutine runs, and each emission
            // replaces blockInfo.
            blockDataStore.state.openSubscription().consumeAsFlow()
                .collect { blockState ->
                    applyState {
                        // A null state gives BlockInfo(false, DEFAULT, false, null), and an action
                        // of PAYMENT gives a blocked state with the increase button enabled.
                        val isBlocked = blockState != null
                        val type = blockState?.action ?: BlockType.DEFAULT
                        val isIncreaseButtonEnable = blockState?.action == BlockType.PAYMENT
                        val hint = blockState?.hint

                        copy(
                            blockInfo =
                                Success(
                                    BlockInfo(
                                        isBlocked,
                                        type,
                                        isIncreaseButtonEnable,
                                        hint
                                    )
                                )
                        )
                    }
                }
        }
    }

    /**
     * Coming back from the bank re-requests the block state through the use case.
     */
    fun returnFromBank() {
        getBlockState()
    }
}
