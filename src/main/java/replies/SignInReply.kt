/*
 * Names a callback type that takes a Result holding any value.
 */
package replies

typealias SignInReply = (Result<Any?>) -> Unit
