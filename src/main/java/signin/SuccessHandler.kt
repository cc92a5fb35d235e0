/*
 * Names a callback type that takes any nullable value and returns Unit.
 */
package signin

typealias SuccessHandler = (Any?) -> Unit
