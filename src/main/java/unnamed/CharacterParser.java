/*
 * Reads one glyph entry of a font character map from a streaming JSON reader. A single pass over
 * the object fills local defaults for character, size, width, style and family, and collects the
 * outline shapes nested under the data object. It then builds a TextCharacter from them.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CharacterParser {
  public static final JsonReader.Options FIELD_NAMES =
      JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

  public static final JsonReader.Options SHAPES_KEY = JsonReader.Options.of("shapes");

  public static TextCharacter parse(JsonReader reader, ParserContext parserContext) throws IOException {
    char character = '\0';
    double size = 0;
    double width = 0;
    String style = null;
    String fontFamily = null;
    List<Shape2> shapes = new ArrayList<>();

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in FIELD_NAMES, so each case number
      // follows the order of that list; unknown names give -1 and are skipped.
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          // Only the first char is kept; an empty string throws.
          character = reader.nextString().charAt(0);
          break;
        case 1:
          size = reader.nextDouble();
          break;
        case 2:
          width = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          fontFamily = reader.nextString();
          break;
        case 5:
          reader.beginObject();
          while (reader.hasNext()) {
            if (reader.selectName(SHAPES_KEY) != 0) {
              reader.skipName();
              reader.skipValue();
            } else {
              reader.beginArray();
              while (reader.hasNext()) {
                shapes.add((Shape2) ObjectParser.parse(reader, parserContext));
              }
              reader.endArray();
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new TextCharacter(shapes, character, size, width, style, fontFamily);
  }
}
