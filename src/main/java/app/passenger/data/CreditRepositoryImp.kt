/*
 * Implements PaymentService by calling CreditApi and turning each response's data into domain
 * entities: payment settings through a mapper that also takes a DirectDebitConfig, user credit by
 * copying fields into CreditData, and credit history pages by mapping each entry. No state is kept
 * between calls.
 */
package app.passenger.data

import app.datamodel.DirectDebitConfig
import app.mapper.toCreditHistory
import app.mapper.toPaymentSetting
import app.remote.PaymentService
import taxi.tap30.api.CreditApi
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.PaymentSetting

internal class CreditRepositoryImp(
    val api: CreditApi
) : PaymentService {

    override suspend fun getPaymentSetting(directDebitConfig: DirectDebitConfig): PaymentSetting {
        return api.getUserPaymentSetting().data.paymentSettingDto
            .toPaymentSetting(directDebitConfig)
    }

    override suspend fun getUserCredit(): CreditData {
        val creditInfoResponse = api.getUserCredit().data
        // Arguments are positional (balance, amount, exchange rate, suggested charges), so their
        // order must match CreditData's constructor.
        return CreditData(
            creditInfoResponse.credit.balance,
            creditInfoResponse.credit.amount,
            creditInfoResponse.currencyData.currencyExchangeRate,
            creditInfoResponse.suggestedCharges
        )
    }

    override suspend fun paginateCreditHistory(
        pageNumber: Int,
        pageSize: Int
    ): List<CreditHistory> {
        // An empty page gives an empty list.
        return api
            .getUserCreditHistory(pageNumber, pageSize)
            .data
            .creditHistories
            .map { it.toCreditHistory() }
    }
}
