/*
 * Names a Kotlin continuation that resumes with a byte array result.
 */
package viewsnapshot

typealias SnapshotContinuation = kotlin.coroutines.Continuation<ByteArray>
