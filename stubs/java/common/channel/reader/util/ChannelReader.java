// Stand-in for the APK channel reader under its other name (common.channel.reader.util.ChannelReader): the same channel as app.channel.core.reader.ChannelReader.
package common.channel.reader.util;

import android.content.Context;

public class ChannelReader {
    public static String getChannel(Context context) {
        return app.channel.core.reader.ChannelReader.getChannel(context);
    }
}
