package app.common

import com.google.gson.reflect.TypeToken
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto

/**
 * This class is only used for extracting err body from an error response
 * */
class ErrorWrapperTypeToken : TypeToken<ApiResponse<ErrorDto>>()
