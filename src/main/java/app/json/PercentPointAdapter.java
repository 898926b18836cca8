/*
 * Reads a point given as two JSON percentages, either bare or inside an array, and turns it into
 * absolute coordinates.
 */
package app.json;

import java.io.EOFException;

import geometry.Point2;

import jsonreader.JsonEncodingException;
import jsonreader.JsonReader;

public class PercentPointAdapter implements ValueAdapter<Point2> {

    public final static PercentPointAdapter instance = new PercentPointAdapter();

    // Reads two percentage values, optionally wrapped in an array, and scales them by srcSize.
    @Override
    public Point2 read(JsonReader reader,float srcSize) throws EOFException, JsonEncodingException {

        boolean multi = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if(multi) reader.beginArray();

        // Both axes scale by the same srcSize. For example, 50 with srcSize 200 gives 100.
        float rx = (float)reader.nextDouble() / 100f * srcSize;
        float ry = (float)reader.nextDouble() / 100f * srcSize;

        while (reader.hasNext()) reader.skipValue();

        // The skip loop consumes any third or later element, so endArray finds the closing
        // bracket.
        if(multi) reader.endArray();
        return new Point2(rx,ry);
    }
}
