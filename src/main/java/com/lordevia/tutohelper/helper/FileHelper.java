package com.lordevia.tutohelper.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Class that helps you access files.
 */
public class FileHelper {

    /**
     * Protected, so it is only created through subclasses. Use the static methods.
     */
    protected FileHelper() {

    }

    /**
     * Read an {@link InputStream} and convert it to a String.
     *
     * @param inputStream The {@link InputStream} to read
     * @return The lines of the stream joined without line breaks (or null on error)
     */
    public static String readText(InputStream inputStream) {
        String text = null;
        BufferedReader reader = null;

        try {
            // Decodes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so "a\nb" becomes "ab".
                sb.append(line);
            }

            reader.close();

            text = sb.toString();
        } catch (IOException e) {
            text = null;
        } finally {
            if (reader != null) {
                try {
                    // Closing again after a successful read is harmless. This also closes the
                    // caller's stream.
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return text;
    }
}
