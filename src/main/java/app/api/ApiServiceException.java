/*
 * Wraps an int code and an optional parsed ApiErrorResponse in an unchecked exception, and answers
 * questions about the field errors inside that response. getErrorsByCode filters the error list by
 * code, and formatBannedWords uses it to collect the values of all banned-word errors and join the
 * first few. hasErrorForField only checks whether any error names a given field. When
 * errorResponse or its error list is null, every query acts as if there were no errors.
 */
package app.api;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.FieldError;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceException extends RuntimeException {
  public final int code;
  public final ApiErrorResponse errorResponse;

  public ApiServiceException(int code, String message, ApiErrorResponse errorResponse) {
    super(message);
    this.code = code;
    this.errorResponse = errorResponse;
  }

  /**
   * Default-argument helper: when bit 2 of defaultMask is set, the maxCount passed in is ignored
   * and replaced by 3.
   */
  public static String formatBannedWords$default(
      ApiServiceException apiServiceException, String separator, int maxCount, int defaultMask) {
    // maxCount falls back to 3 when its default bit is set
    if ((defaultMask & 2) != 0) {
      maxCount = 3;
    }
    List<FieldError> bannedWordErrors =
        apiServiceException.getErrorsByCode("hakuna.error.included.banned.word");
    ArrayList words = new ArrayList<>();
    for (FieldError error : bannedWordErrors) {
      // Values of all matching errors are flattened in response order, so errors with values [a,
      // b] and [c, d] give [a, b, c, d].
      CollectionsKt.addAll(words, error.getValues());
    }
    // take has already cut the list, so a limit of -1 keeps joinToString from truncating again;
    // [a, b, c, d] with maxCount 3 and separator ", " gives "a, b, c".
    return CollectionsKt.joinToString(CollectionsKt.take(words, maxCount), separator, "", "", -1, "...", null);
  }

  /** The banned words reported, at most 3, joined by the separator ("" when none). */
  public final String formatBannedWords(String separator) {
    return formatBannedWords$default(this, separator, 0, 2);
  }

  /**
   * Matches keep response order. With no errorResponse or no error list, the shared empty list is
   * returned in place of a new list.
   */
  public final List<FieldError> getErrorsByCode(String code) {
    Iterable<FieldError> errors = errorResponse != null ? errorResponse.getErrors() : null;
    if (errors != null) {
      ArrayList<FieldError> matching = new ArrayList<>();
      for (FieldError error : errors) {
        if (Intrinsics.areEqual(error.getCode(), code)) {
          matching.add(error);
        }
      }
      return matching;
    }
    return CollectionsKt.emptyList();
  }

  /**
   * Returns true at the first error whose field equals fieldName and stops searching there;
   * areEqual is null-safe, so a null fieldName matches an error with a null field.
   */
  public final boolean hasErrorForField(String fieldName) {
    FieldError found = null;
    Iterable<FieldError> errors = errorResponse != null ? errorResponse.getErrors() : null;
    if (errors != null) {
      for (FieldError error : errors) {
        if (Intrinsics.areEqual(error.getField(), fieldName)) {
          found = error;
          break;
        }
      }
    }
    return found != null;
  }

  @Override
  public String toString() {
    return "ApiServiceException" + "(code:" + code + " message:" + getMessage() + ", errorResponse:" + this.errorResponse + ')';
  }
}
