package app.sms.otp

import resource.Resource

/**
 * Once a failure has been shown it goes back to Idle, so it is not shown again; any other state
 * stays as it is.
 */
fun <T> Resource<T>.clearErrors(): Resource<T> = if (this is Resource.Failure) Resource.Idle else this
