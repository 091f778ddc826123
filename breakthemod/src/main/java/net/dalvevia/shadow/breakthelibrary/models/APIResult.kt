package net.dalvevia.shadow.breakthelibrary.models

import org.jetbrains.annotations.ApiStatus

/**
 * Result container for calling the API
 * @param T The return type of the [APIResult]
 * @param statusCode The status code of the request made
 */
public sealed class APIResult<out T>(
    public val statusCode: Int
) {
    /**
     * The codes in this set only make an Error count as not severe. Any other error code counts as
     * severe, including 0 and every code not listed. A Success is never severe, whatever its
     * status code, because isSevere checks isError first.
     */
    public companion object {
        // 429 Too Many Requests and 408 Request Timeout
        public val NOT_SEVERE: Set<Int> = setOf(429, 408)

    }

    /**
     * A successful call to the api
     * @param data The data returned from the call
     * @param statusCode The status code of the request made
     */
    public class Success<T>(
        public val data: T,
        statusCode: Int = 0
    ) : APIResult<T>(statusCode)

    /**
     * A call to the api that resulted in an error
     * @param message The message returned from the call
     * @param statusCode The status code of the request made
     */
    public class Error(
        public val message: String,
        statusCode: Int,
    ) : APIResult<Nothing>(statusCode)

    /**
     * Checks if the [APIResult] instance is successful
     * @return True if the [APIResult] instance is successful
     */
    public val isSuccess: Boolean get() = this is Success

    /**
     * Checks if the [APIResult] instance is an error
     * @return True if the [APIResult] instance is an error
     */
    public val isError: Boolean get() = this is Error

    /**
     * checks if the [APIResult] instance is an error that is not marked as "Not severe"
     * @return True if the [APIResult] instance is an error and is not marked as "Not severe"
     */
    public val isSevere: Boolean get() = isError && statusCode !in NOT_SEVERE

    /**
     * @return The [T] of the [APIResult] instance or null if it's an [Error]
     */
    public fun getOrNull(): T? = when (this) {
        is Success -> data
        is Error -> null
    }

    /**
     * @return The [APIResult.Error] of the [APIResult] instance or null if it's an [Success]
     */
    public fun getErrorOrNull(): Error? = when (this) {
        is Success -> null
        is Error -> this
    }

    /**
     * @return the error message of the instance or an empty string if it's an [Success]
     */
    public fun getErrorMessage(): String = when (this) {
        is Success -> ""
        is Error -> message
    }

    /**
     * Applies a transformation to the data of a [APIResult.Success] instance, leaving an [APIResult.Error] unchanged.
     *
     * If the [APIResult] is a [Success], the [transform] function is applied to its `data`, and a new [APIResult.Success]
     * containing the transformed data is returned. If the [APIResult] is an [Error], it is returned
     * unchanged, preserving the original error message and status code.
     *
     * @param T The type of the data in the original [APIResult.Success].
     * @param R The type of the data in the new transformed [APIResult.Success].
     * @param transform A lambda function that transforms the data of type [T] to type [R].
     * @return A new [APIResult] of type [R] with the transformed data for a `Success`, or the original
     *         `Error` instance cast to `APIResult<R>`.
     */
    public inline fun <R> mapSuccess(transform: (T) -> R): APIResult<R> = when (this) {
        is Success -> Success(transform(data),statusCode)
        is Error -> this
    }

    /**
     * Applies a transformation to the [APIResult.Error] instance, leaving a [APIResult.Success] unchanged.
     *
     * If the [APIResult] is an [Error], the [transform] function is applied to it, and the result of the
     * transformation is returned. If the [APIResult] is a [Success], it is returned unchanged.
     *
     * @param transform A lambda function that transforms an [APIResult.Error] into another [APIResult.Error].
     * @return The new [APIResult.Error] from the transformation, or the original [APIResult.Success] instance.
     */
    public inline fun mapError(transform: (Error) -> Error): APIResult<T> = when (this) {
        is Success -> this
        is Error -> transform(this)
    }

    /**
     * Executes the given [block] if the [APIResult] is a [APIResult.Success], providing access to the data.
     *
     * If the [APIResult] is a [APIResult.Error], the function does nothing and returns the original instance.
     *
     * @param block The lambda to execute if the [APIResult] is a [APIResult.Success]. It receives the success data of type [T].
     * @return The original [APIResult] instance, allowing for further chained calls like [onError].
     */
    public inline fun onSuccess(block: (T) -> Unit): APIResult<T> {
        // The type check smart-casts this to Success, which is what makes data readable here. An
        // Error skips the block entirely.
        if (this is Success) {
            // Because this function is inline, a bare return inside block leaves the caller's
            // function and skips the return below. An exception thrown by block propagates and no
            // instance is returned.
            block(data)
        }
        // The same instance is returned, never a new one. In a chain like onSuccess then onError,
        // exactly one of the two blocks runs, because a result is always either a Success or an
        // Error.
        return this
    }

    /**
     * Executes the given [block] if the [APIResult] is a [APIResult.Error], providing access to the error details.
     *
     * If the [APIResult] is a [APIResult.Success], the function does nothing and returns the original instance.
     *
     * @param block The lambda to execute if the [APIResult] is an [APIResult.Error]. It receives the [APIResult.Error] object.
     * @return The original [APIResult] instance, allowing for further chained calls like [onSuccess].
     */
    public inline fun onError(block: (Error) -> Unit): APIResult<T> {
        // The type check smart-casts this to Error, so block receives the Error itself, with its
        // message and status code. A Success skips the block.
        if (this is Error) {
            // As an inline lambda, block can return from the enclosing function, which skips the
            // return below.
            block(this)
        }
        // The same instance is returned unchanged, so a later onSuccess in the chain sees the same
        // Error and does nothing.
        return this
    }

    /**
     * Returns the data of the [APIResult] if it is a [Success], otherwise returns the result of calling the [fallback] function.
     *
     * The [fallback] function is invoked with the [Error] instance only if the [APIResult]
     * is a [Error]. This allows for transforming an error into a default/fallback value
     * of the success type.
     *
     * @param fallback A lambda that takes the [Error] and returns a fallback value of type [T].
     * @return The success data [T] or the result of the fallback function.
     */
    public inline fun getOrElse(fallback: (Error) -> @UnsafeVariance T): T = when (this) {
        is Success -> data
        is Error -> fallback(this)
    }

    /**
     * Simple method to stringify the current state of the [APIResult]
     * @return A [String] representing the current state of the instance.
     * @since 1.6.2
     */
    @ApiStatus.AvailableSince("1.6.2")
    override fun toString(): String = when(this) {
        is Error -> "Received error $message with status code $statusCode from the api."
        is Success -> "Received data $data with status code $statusCode from the api."
    }
}
