/*
 * Builds one X509TrustManager that trusts the "system:" certificates from the given key store plus
 * a bundle of root certificates read from the stream. The system entries are copied first, and the
 * bundle is then checked for size, CA status, self-issuance and SHA-256 fingerprints before it is
 * added. Any failed check throws, so no trust manager is built from a partial or unexpected set.
 */
package app.panel

import java.io.InputStream
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustBundle {
    // SHA-256 fingerprints (lowercase hex) of the root certificates expected in the bundle
    val fingerprints = setOf(
        "96bcec06264976f37460779acf28c5a7cfe8a3c0aae11a8ffcee05c0bddf08c6",
        "69729b8e15a86efc177a57afb7171dfc64add28c2fca8cf1507e34453ccb1470",
        "d947432abde7b7fa90fc2e6b59101b1280e0e1c7e4e40fa3c6887fff57a7f4cf",
        "8d25cd97229dbf70356bda4eb3cc734031e24cf00fafcfd32dc76eb5841c7ea8",
        "34d8a73ee208d9bcdb0d956520934b4e40e69482596e8b6f73c8426b010a6f48",
        "349dfa4058c5e263123b398ae795573c4e1313c83fe68f93556cd5e8031b3c7d"
    )

    fun createTrustManager(store: KeyStore, stream: InputStream): X509TrustManager {
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty in-memory store, and entries cannot be added until
        // the store is loaded.
        trusted.load(null, null)
        var imported = 0
        val aliases = store.aliases()
        while (aliases.hasMoreElements()) {
            val alias = aliases.nextElement()
            // Entries without the prefix are skipped, as are non-X.509 certificates, and the
            // counter keeps the new aliases unique.
            if (!alias.startsWith("system:")) continue
            val certificate = store.getCertificate(alias) as? X509Certificate ?: continue
            trusted.setCertificateEntry("system-$imported", certificate)
            imported += 1
        }
        // Throws IllegalStateException if the store held no usable system certificate.
        check(imported > 0) { "No active system CA certificates" }
        val bundled = CertificateFactory.getInstance("X.509")
            .generateCertificates(stream)
            .map { it as X509Certificate }
        require(bundled.size == fingerprints.size) { "Unexpected CA bundle size" }
        // basicConstraints is -1 for non-CA certificates, so this requires CA certificates whose
        // subject equals their issuer.
        require(bundled.all { it.basicConstraints >= 0 && it.subjectX500Principal == it.issuerX500Principal }) {
            "CA bundle must contain self-issued root certificates"
        }
        // Together with the size check, set equality rules out duplicates: six certificates with
        // one repeated give five distinct digests and fail.
        require(bundled.map { certificate ->
            MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
                .joinToString("") { byte -> "%02x".format(byte) }
        }.toSet() == fingerprints) {
            "CA bundle fingerprint mismatch"
        }
        bundled.forEachIndexed { index, certificate -> trusted.setCertificateEntry("raldefen-public-$index", certificate) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(trusted)
        // single() throws unless the factory returns exactly one X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().single()
    }
}
