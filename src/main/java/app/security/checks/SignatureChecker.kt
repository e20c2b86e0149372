/*
 * Compares hashes of the app's own signing certificates with a fixed allow-list. invoke calls
 * getSignatureHashes with the stored context. It reports the app as modified when at least one
 * computed hash is missing from expectedSignatures.
 */
package app.security.checks

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import java.security.MessageDigest

/**
 * Detect if app is not signed with authorized signatures
 */
class SignatureChecker(
    private val context: Context
) {

    /**
     * Entries must be uppercase hex byte pairs joined by colons, exactly as getSignatureHashes
     * formats them, because containsAll compares plain strings.
     */
    private val expectedSignatures = listOf(
        "EB:E2:FE:93:14:D3:31:62:D8:28:65:82:3F:BC:40:0B:0A:AA:FD:53"
    )

    operator fun invoke(): Boolean {
        val isModified: Boolean

        try {
            isModified = !expectedSignatures.containsAll(getSignatureHashes(context))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return isModified
    }

    /**
     * Generate SHA-1 hashes from signatures
     */
    fun getSignatureHashes(context: Context): List<String> {
        val digest = MessageDigest.getInstance("SHA-1")

        // From API 28 (P), signers come from signingInfo.apkContentsSigners. Older releases read
        // the signatures field, requested with GET_SIGNATURES.
        val signatures: Array<Signature?> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                val signatures = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo

                signatures.apkContentsSigners


            } else {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }

        val signatureHashes = mutableListOf<String>()
        // Adds one hash string per signer, in the order the package manager returns them.
        for (signature in signatures) {
            digest.update(signature?.toByteArray())
            digest.update(digest.digest())

            val hexString = StringBuffer()
            // Each digest byte becomes two uppercase hex digits, with a colon between pairs. For
            // example, bytes 0x0A and 0xFF give "0A:FF".
            for ((i, b) in digest.digest().withIndex()) {
                if (i != 0) {
                    hexString.append(":")
                }
                hexString.append(String.format("%02X", (b)))
            }

            signatureHashes.add(hexString.toString())
        }

        return signatureHashes
    }
}
