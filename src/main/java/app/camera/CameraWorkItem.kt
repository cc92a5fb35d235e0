/*
 * Bundles several unrelated deferred actions into one callable: the constructor captures a
 * selector and two values, and invoke casts those values to whatever the selected branch needs and
 * runs it. The branches run a callback, register a muxer track, check stream use cases against
 * camera characteristics, forward an event, unregister availability callbacks, or build a camera
 * pairing of profiles to sizes. Passing values of the wrong type for the kind makes invoke throw
 * ClassCastException.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaFormat
import android.os.Build
import android.util.Size
import app.bridge2.CameraContext
import app.camera2.config.StreamConfig
import app.share.CompatQuirks
import app.share.QuirkEntry
import app.share.QuirkRegistry
import app.wrapper.CameraPairing
import app.wrapper.CameraRequest
import app.wrapper.Profile
import checks.Checks
import collections.CollectionUtils
import collections.MapUtils
import collections.SetUtils
import com.google.android.gms.common.api.internal.o0_2
import device.AvailabilityCallback
import device.AvailabilityListener
import device.CameraEvent
import device.CameraManagerHolder
import device.CharacteristicsReader
import io.sentry.m3_2
import java.util.Collections
import kotlin.jvm.internal.Ref
import listeners.CameraEventHandler
import mediautil.FormatTables
import mediautil.MediaFormatUtils
import metadata.MetadataEntry
import muxer.Muxer
import muxer.MuxerException
import muxer.Track
import muxer.TrackComparator
import resolution.ResolutionRegistry
import usecase.StreamUseCases

// Runs one of several small tasks, chosen by [kind], over the two captured values.
class CameraWorkItem(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Returns Unit for the side-effect branches, an Int track id or null for kind 1, a Boolean for
     * kind 2, and a CameraPairing for every other kind, negative ones included.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The element is read at invoke time, so a value stored into the ObjectRef after
                // construction is the one the callback receives.
                val callback = first as (Any?) -> Any?
                callback((second as Ref.ObjectRef<*>).element)
                Unit
            }
            1 -> {
                val holder = first as o0_2
                val format = second as MediaFormat
                val muxer = holder.c as Muxer
                val writer = muxer.writer
                // A closed muxer fails this check before any metadata or track is added.
                Checks.checkState(!muxer.closed)
                val trackId = try {
                    // The result is compared with the default passed in, the negative of
                    // Float.MAX_VALUE, so the metadata entry is written only when getFloat returns
                    // something else.
                    val captureRate = MediaFormatUtils.getFloat(format, "capture-rate", -Float.MAX_VALUE)
                    if (captureRate != -Float.MAX_VALUE) {
                        val table = FormatTables.table
                        // Capture rate stored as the big-endian bytes of its float bits.
                        val bits = captureRate.toBits()
                        // Example: 30f has bits 0x41F00000, which gives the bytes 0x41, 0xF0,
                        // 0x00, 0x00.
                        val bytes = byteArrayOf(
                            (bits shr 24).toByte(),
                            (bits shr 16).toByte(),
                            (bits shr 8).toByte(),
                            bits.toByte()
                        )
                        writer.addMetadata(MetadataEntry("com.android.capture.fps", bytes, 23))
                    }
                    val trackFormat = MediaFormatUtils.toFormat(format)
                    val registry = writer.trackRegistry
                    // Each new track takes the writer's counter value, and the counter is then
                    // incremented, so ids are handed out in sequence.
                    val id = writer.nextTrackId
                    writer.nextTrackId = id + 1
                    val track = Track(id, trackFormat)
                    val tracks = registry.tracks
                    tracks.add(track)
                    Collections.sort(tracks, TrackComparator(0))
                    writer.tracks.add(track)
                    id
                } catch (e: MuxerException) {
                    m3_2.j(e)
                    return null
                }
                trackId
            }
            2 -> {
                val cameraContext = first as CameraContext
                val streams = second as List<*>
                val defaults = StreamUseCases.defaults
                val characteristics = cameraContext.characteristics
                var supported = false
                // Below API 33, or when the key is absent or empty, the result stays false
                // whatever the streams are.
                if (Build.VERSION.SDK_INT >= 33) {
                    val key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES
                    val deviceUseCases = (characteristics as CharacteristicsReader).get(key) as LongArray?
                    if (deviceUseCases != null && deviceUseCases.isNotEmpty()) {
                        val useCases = HashSet<Long>()
                        for (useCase in deviceUseCases) {
                            useCases.add(useCase)
                        }
                        // Example: with the device list [0, 1, 4], streams with values 1 and 4
                        // give true, adding one with 3 gives false, and an empty streams list
                        // gives true.
                        supported = streams.all { useCases.contains((it as StreamConfig).useCase.value) }
                    }
                }
                supported
            }
            3 -> {
                val handler = first as CameraEventHandler
                handler.invoke(second as CameraEvent)
                Unit
            }
            // Kinds 4 to 6 differ only in where the manager comes from and in the callback's type;
            // unregistering finds the callback only if it is the same instance that was
            // registered.
            4 -> { val manager = first as CameraManager; val callback = second as AvailabilityCallback; manager.unregisterAvailabilityCallback(callback); Unit }
            5 -> { val holder = first as CameraManagerHolder; val listener = second as AvailabilityListener; holder.cameraManager.unregisterAvailabilityCallback(listener); Unit }
            6 -> { val manager = first as CameraManager; val listener = second as AvailabilityListener; manager.unregisterAvailabilityCallback(listener); Unit }
            else -> {
                val request = second as CameraRequest
                val cameraId = request.cameraId
                val infoSource = request.cameraInfo
                val filter = ResolutionRegistry.forCamera(cameraId)
                // A missing filter, no available keys, nothing left after combining, or no profile
                // with a usable size each yields an empty CameraPairing.
                if (filter == null) {
                    CameraPairing()
                } else {
                    val availableIds = infoSource.getAvailableKeys()
                    if (availableIds.isEmpty()) {
                        CameraPairing()
                    } else {
                        val quirks = CompatQuirks.entries
                        val quirkName = QuirkRegistry.name
                        val quirkedIds = LinkedHashSet<Any?>()
                        // Collects each quirk type that has at least one prohibited id for this
                        // camera in any of its config maps; a type with only null or empty sets
                        // for the camera is left out.
                        for ((quirkType, entry) in QuirkRegistry.byKey.value as Map<*, *>) {
                            val prohibited = ArrayList<Any?>()
                            for (configMap in (entry as QuirkEntry).configs.values) {
                                val ids = (configMap as Map<*, *>)[cameraId] as Set<*>?
                                if (ids != null) prohibited.addAll(ids)
                            }
                            if (!prohibited.isEmpty()) quirkedIds.add(quirkType)
                        }

                        val filteredIds = SetUtils.combine(availableIds, quirkedIds)
                        if (filteredIds.isEmpty()) {
                            CameraPairing()
                        } else {
                            val outputSizes = infoSource.getOutputSizes(34)
                            val outputSizeSet = HashSet<Size>(MapUtils.capacityFor(CollectionUtils.sizeOrDefault(outputSizes, 12)))
                            SetUtils.copyInto(outputSizes, outputSizeSet)

                            val defaultProfile = Profile.defaultProfile
                            val validPairs = ArrayList<Pair<Profile, Size>>()
                            for (profile in Profile.all.filterIsInstance<Profile>()) {
                                // Takes the first size in the profile's own list that the camera
                                // outputs and the filter accepts, so list order sets the
                                // preference, and profiles with no match are dropped. Example:
                                // [1920x1080, 1280x720] where only 1280x720 is output gives
                                // (profile, 1280x720).
                                val bestSize = profile.sizes.firstOrNull { it in outputSizeSet && filter.isSupported(it.width, it.height) }
                                val pair = bestSize?.let { Pair(profile, it) }
                                if (pair != null) validPairs.add(pair)
                            }

                            val pairingMap = MapUtils.toMap(validPairs)
                            if (pairingMap.isEmpty()) CameraPairing() else CameraPairing(filteredIds, pairingMap)
                        }
                    }
                }
            }
        }
    }
}
