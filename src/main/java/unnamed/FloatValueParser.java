/*
 * Reads a JSON number as a float and multiplies it by the given scale; INSTANCE is one shared
 * instance with no state.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements ValueParser<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  @Override
  public Float parse(JsonReader reader, float scale) throws IOException {
    return JsonValues.readFloat(reader) * scale;
  }
}
