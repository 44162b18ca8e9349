/*
 * Turns a Retrofit Response into either its body or an ApiExceptions whose text joins the server's
 * message with the HTTP status code.
 */
package com.jalmetro.newpresscoverage.data.remote

import com.jalmetro.newpresscoverage.utils.ApiExceptions
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiResponse {

    suspend fun <T> apiResponse(call: suspend () -> Response<T>): T {

        val response = call()

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            // A 401 whose error body is {"message":"Invalid"} gives Invalid, a newline, then Error
            // Code: 401. A non-JSON error body gives only a newline before the code, and a missing
            // error body gives the code line alone.
            val errorMessage = StringBuilder()
            response.errorBody()?.let { error ->
                try {
                    errorMessage.append(JSONObject(error.string()).getString("message"))

                } catch (e: JSONException) {
                } finally {
                    errorMessage.append("\n")
                }
            }
            errorMessage.append("Error Code: ${response.code()}")
            throw ApiExceptions(errorMessage.toString())
        }
    }
}
