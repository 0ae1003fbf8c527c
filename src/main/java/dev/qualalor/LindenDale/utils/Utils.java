/*
 * Static helpers for reading a classpath text resource into one string, parsing integers without
 * throwing, and finding the map tile under a pixel position. getTile reads the map through the
 * handler that setHandler stores, so that must be called first.
 */
package dev.qualalor.LindenDale.utils;

import dev.qualalor.LindenDale.Handler;
import dev.qualalor.LindenDale.tiles.Tile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils
{

	private static Handler handler;

	public static void setHandler(Handler handle)
	{
		handler = handle;
	}

	public static String loadFileAsString(String path)
	{
		StringBuilder builder = new StringBuilder();

		InputStream input = Utils.class.getResourceAsStream(path);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));

		// The reader is closed even when a read fails; on an IOException the text read so far is
		// returned.
		try (br)
		{
			String line = br.readLine();

			while (line != null)
			{
				// Each line gets a trailing space, so lines "1 2" and "3" give "1 2 3 ", with one
				// space at the end.
				builder.append(line + " ");
				line = br.readLine();
			}

		} catch (IOException e)
		{
			System.out.println("Could not find file: " + path);
			e.printStackTrace();
		}

		return builder.toString();
	}

	public static int parseInt(String number)
	{
		try
		{
			return Integer.parseInt(number);
		} catch (NumberFormatException e)
		{
			System.out.println("Failure to convert '" + number + "' to int");
			e.printStackTrace();
		}
		// Bad input prints a message and yields 0, which callers cannot tell apart from a real 0.
		return 0;
	}

	public static Tile getTile(int x, int y)
	{
		// Division rounds down, so x=130 gives tile 2 and x=-10 gives -1.
		int tileX = Math.floorDiv(x, Handler.TILEWIDTH);
		int tileY = Math.floorDiv(y, Handler.TILEWIDTH);

		return handler.getMap().getTile(tileX, tileY);
	}
}
