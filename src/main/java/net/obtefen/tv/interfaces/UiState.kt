/*
 * Represents screen state as loading, a successful value, or an error with a code.
 */
package net.obtefen.tv.interfaces

sealed interface UiState<out T> {
    object Loading : UiState<Nothing>
    data class Success<out T>(val data: T) : UiState<T>
    data class Error(val message: String, val code: Int) : UiState<Nothing>
}
