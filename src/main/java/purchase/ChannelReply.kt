package purchase

import results.ResultAdapter
import shared.FlutterError

// Reads a pigeon reply list: more than one element is an error, otherwise success; no reply is a channel error.
class ChannelReply(@JvmField val callback: ResultAdapter, @JvmField val channelName: String, @JvmField val kind: Int) : messaging.ChannelReply {
    override fun reply(o: Any?) {
        if (o !is List<*>) {
            callback(Result.failure(FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
        } else if (o.size > 1) {
            callback(Result.failure(FlutterError(o[0] as String, o[1] as String?, o[2])))
        } else {
            callback(Result.success(Unit))
        }
    }
}
