/*
 * Passes only ApiServiceException errors whose errorResponse code equals
 * ILLEGAL_ACCESS_ERROR_CODE. Other throwables, or a null errorResponse, yield false, and
 * non-throwable items make the cast throw.
 */
package com.obbetra.bora.ui.live

import app.api.ApiServiceException
import io.reactivex.functions.Predicate

class ErrorCodeFilter : Predicate<Any> {

	companion object {

		private const val ILLEGAL_ACCESS_ERROR_CODE = 30006
		val instance =
			ErrorCodeFilter()
	}

	override fun test(it: Any): Boolean {
		it as Throwable
		val serviceEx = it as? ApiServiceException
		val errorResp = serviceEx?.errorResponse
		return errorResp?.code == ILLEGAL_ACCESS_ERROR_CODE
	}
}
