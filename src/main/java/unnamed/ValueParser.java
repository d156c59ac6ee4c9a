package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a value of type V from the given reader, using the given scale.
 */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
