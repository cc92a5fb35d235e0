/*
 * Names the function type that takes any nullable value and returns nothing.
 */
package handlers

typealias ValueHandler = (Any?) -> Unit
