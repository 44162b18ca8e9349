/*
 * Wraps one private SharedPreferences file behind typed setters and getters. initSharedPreferences
 * must run first to open the file. Each write goes through editMe, and getValue picks the matching
 * getter from the requested type.
 */
package com.jalmetro.newpresscoverage.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

object SharedPref {
    private const val DBNAME = "MediaCoverage"
    private const val MODE = Context.MODE_PRIVATE

    /**
     * Set only by initSharedPreferences; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPreferences: SharedPreferences

    fun initSharedPreferences(context: Context) {
        mPreferences = context.getSharedPreferences(DBNAME, MODE)
    }

    /**
     * commit writes synchronously, so the value is stored before setValue returns.
     */
    private inline fun SharedPreferences.editMe(operation: (SharedPreferences.Editor) -> Unit) {
        val editMe = this.edit()
        operation(editMe)
        editMe.commit()
    }

    fun setValue(key: String, value: Any?) {
        when (value) {
            // Putting a null String removes the key, so a later String read returns null.
            null -> {
                mPreferences.editMe {
                    it.putString(key, value)
                }
            }
            is String -> {
                mPreferences.editMe {
                    it.putString(key, value)
                }
            }
            is Boolean -> {
                mPreferences.editMe {
                    it.putBoolean(key, value)
                }
            }
            is Int -> {
                mPreferences.editMe {
                    it.putInt(key, value)
                }
            }
            is Float -> {
                mPreferences.editMe {
                    it.putFloat(key, value)
                }
            }
            else -> {
                // Long, Double, sets and other types are rejected at runtime.
                throw UnsupportedOperationException("Not yet implemented.")
            }
        }
    }

    /**
     * Missing keys return defaults rather than null for most types: String gives null, Boolean
     * false, Int -1, Float -0.1f.
     */
    inline fun <reified T : Any> getValue(key: String): T? {
        val resolvedValue: Any? = when (T::class) {
            String::class -> mPreferences.getString(key, null)
            Boolean::class -> mPreferences.getBoolean(key, false)
            Int::class -> mPreferences.getInt(key, -1)
            Float::class -> mPreferences.getFloat(key, -0.1f)
            else -> throw UnsupportedOperationException("Not yet implemented.")
        }

        return resolvedValue as T?
    }

    fun clearSharedPref() {
        mPreferences.editMe { it.clear() }
    }


}
