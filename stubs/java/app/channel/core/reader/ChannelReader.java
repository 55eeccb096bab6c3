// Stand-in for the APK channel reader (app.channel.core.reader.ChannelReader, VasDolly-style getChannel(Context)): no channel is written into this build, so it answers the channel a run sets with setChannel, else null.
package app.channel.core.reader;

import android.content.Context;

public class ChannelReader {
    private static String sChannel;

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getChannel(Context context) {
        return sChannel;
    }
}
