package com.prirolio.new_base.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Backup text: AES of the UTF-8 JSON, written as two lower-case hex digits per byte, the form
 * BackupAndRestoreRepositoryImpl.decryptBackup reads back with the same KEY.
 */
object EncryptionUtils {
    val KEY: ByteArray = byteArrayOf(
        0x3a, 0x71, 0x0c, 0x5e, 0x29, 0x44, 0x6b, 0x12,
        0x57, 0x08, 0x7d, 0x33, 0x1f, 0x62, 0x25, 0x4e,
    )

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"))
        return cipher.doFinal(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
