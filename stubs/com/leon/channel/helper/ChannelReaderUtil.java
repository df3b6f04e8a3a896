package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Small working replacement for the channel reader (not served here): the install channel is the
 * zip comment written into the installed APK.
 */
public class ChannelReaderUtil {

  /** The channel, or null where the APK has none or can't be read. */
  public static String getChannel(Context context) {
    try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
      String comment = apk.getComment();
      return comment == null || comment.isEmpty() ? null : comment;
    } catch (IOException e) {
      return null;
    }
  }
}
