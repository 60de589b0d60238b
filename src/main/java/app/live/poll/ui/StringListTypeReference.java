/*
 * Jackson type token that keeps the generic type ArrayList<String> for reading JSON string lists.
 */
package app.live.poll.ui;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class StringListTypeReference extends TypeReference<ArrayList<String>> {

}
