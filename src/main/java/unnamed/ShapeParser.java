/*
 * Reads one Lottie shape object field by field, taking its name, position, size, rotation and
 * hidden flag, and builds a ShapeContent from them. The caller must have opened the object
 * already, since this loop only runs while names remain. Absent keys leave null values and hidden
 * false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser
{
    /**
     * The order of these names fixes the indices returned by selectName, which the switch below
     * depends on; reordering them remaps every case.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(
        "nm",
        "p",
        "s",
        "r",
        "hd");

    public static ShapeContent parse(JsonReader reader, ParserContext rootBeingAnimatedContext) throws IOException 
    {
        String name = null;
        AdLoaderSource<PointF, PointF> animatablePosition = null;
        AnimatableSize size = null;
        AnimatableFloat rotation = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    animatablePosition = PointParser.parse(reader, rootBeingAnimatedContext);
                    break;
                case 2:
                    size = ValueParsers.parseSize(reader, rootBeingAnimatedContext);
                    break;
                case 3:
                    rotation = ValueParsers.parseFloat(reader, rootBeingAnimatedContext);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                // Names not in NAMES fall here, and skipping their value keeps the reader
                // positioned on the next name.
                default:
                    reader.skipValue();
            }
        }

        return new ShapeContent(name, animatablePosition, size, rotation, hidden);
    }
}
