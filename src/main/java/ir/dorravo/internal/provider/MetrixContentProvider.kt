/*
 * Hooks subclass setup into the provider's onCreate, which Android runs for each declared provider
 * when the app process starts, before Application.onCreate. Every data operation is a no-op, so
 * the provider serves only as a startup trigger and holds no content.
 */
package ir.dorravo.internal.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * This content provider is used for initializing the SDK when the provider is created.
 */
abstract class MetrixContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The platform context can be null here; in that case initialize is skipped and creation
        // still reports success.
        context?.also { context ->
            initialize(context)
        }
        // Returning true tells Android the provider loaded, so the process keeps starting
        // normally.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Nothing is stored, so inserts yield no new row Uri.
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // Zero rows are reported changed because no data exists.
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Subclasses put their setup here; it runs once per provider creation, and only when a context
     * is available.
     */
    abstract fun initialize(context: Context)

}
