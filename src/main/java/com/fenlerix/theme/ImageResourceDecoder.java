/*
 * Image-decoding contract that declares no methods, only an unchecked exception whose message
 * names the image qualifier and source path.
 */
package com.fenlerix.theme;

/**
 * This interface define image decoding operations.
 *
 */
public interface ImageResourceDecoder
{
  class GetNativeImageException extends RuntimeException
  {
    GetNativeImageException(String sourcePath, String resQualifier)
    {
      super(String.format("Failed loading image %s from %s", resQualifier, sourcePath));
    }
  }
}
