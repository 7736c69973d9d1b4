// Stand-in for BouncyCastle JSSE (bctls: org.bouncycastle.jsse.BCSSLSocket, BCSSLParameters), as
// obfuscated.billing.BcAlpnProvider calls it. No path of the app reaches it: no behaviour.
package org.bouncycastle.jsse

interface BCSSLSocket {
    val applicationProtocol: String?

    val parameters: BCSSLParameters

    fun setParameters(parameters: BCSSLParameters)
}

class BCSSLParameters {
    var applicationProtocols: Array<String>? = null
}
