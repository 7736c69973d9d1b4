// Stand-in for okio's socket sink and source with their AsyncTimeout (Okio.sink/source(Socket)),
// as AppHelpers.kt uses them. No path of the app reaches them: constructors only.
package obfuscated.billing

import java.net.Socket

class SocketTimeout(socket: Socket, kind: Int)

class TimedSink(target: Any, kind: Int, timeout: Any)

class TimedSource(target: Any, kind: Int, timeout: Any)
