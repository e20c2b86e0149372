package app.session

/** Fetches and keeps the receipt of a finished ride. */
interface ReceiptFetcher {
    fun fetchReceipt(id: String)
}
