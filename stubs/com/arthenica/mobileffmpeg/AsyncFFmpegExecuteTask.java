// Stand-in for mobile-ffmpeg's AsyncFFmpegExecuteTask: runs Debian's ffmpeg binary on the command off the main thread.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one ffmpeg command in a child process. The command is split on single spaces with quotes
 * honoured, as mobile-ffmpeg does, so a filter graph may carry newlines. ffmpeg's log lines go to
 * {@link Config#logCallbackFunction}, its progress to {@link Config#statisticsCallbackFunction} (on the main thread), and the exit code to the
 * callback on the main thread: 0 success, 255 after a cancel, anything else a failure.
 */
public class AsyncFFmpegExecuteTask extends AsyncTask<Void, Statistics, Integer> {
    /** Exit code mobile-ffmpeg reports for a cancelled execution. */
    public static final int RETURN_CODE_CANCEL = 255;

    private static final String BINARY = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?");
    private static final Map<Long, AsyncFFmpegExecuteTask> RUNNING = new ConcurrentHashMap<>();

    private final long executionId;
    private final String command;
    private final ExecuteCallback callback;
    private Process process;
    private boolean cancelled;

    public AsyncFFmpegExecuteTask(long executionId, String command, ExecuteCallback callback) {
        this.executionId = executionId;
        this.command = command;
        this.callback = callback;
    }

    /** Stops the execution with this id, or every running one when the id is 0. */
    public static void cancel(long executionId) {
        for (AsyncFFmpegExecuteTask task : RUNNING.values()) {
            if (executionId == 0 || task.executionId == executionId) {
                task.stop();
            }
        }
    }

    private synchronized void stop() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        RUNNING.put(executionId, this);
        try {
            List<String> arguments = new ArrayList<>();
            arguments.add(new File(BINARY).canExecute() ? BINARY : "ffmpeg");
            arguments.add("-nostdin");
            arguments.addAll(parseArguments(command));
            ProcessBuilder builder = new ProcessBuilder(arguments)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process started;
            synchronized (this) {
                if (cancelled) {
                    return RETURN_CODE_CANCEL;
                }
                started = builder.start();
                process = started;
            }
            readLog(started.getErrorStream());
            int returnCode = started.waitFor();
            synchronized (this) {
                return cancelled ? RETURN_CODE_CANCEL : returnCode;
            }
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "cannot run ffmpeg: " + e.getMessage());
            synchronized (this) {
                // A cancel destroys the process, which closes the log stream under readLog.
                return cancelled ? RETURN_CODE_CANCEL : 1;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            stop();
            return RETURN_CODE_CANCEL;
        } finally {
            RUNNING.remove(executionId);
        }
    }

    /** Reads ffmpeg's stderr line by line; progress lines end in '\r', others in '\n'. */
    private void readLog(InputStream stream) throws IOException {
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder();
        int ch;
        while ((ch = reader.read()) != -1) {
            if (ch == '\n' || ch == '\r') {
                if (line.length() > 0) {
                    onLine(line.toString());
                    line.setLength(0);
                }
            } else {
                line.append((char) ch);
            }
        }
        if (line.length() > 0) {
            onLine(line.toString());
        }
    }

    private void onLine(String text) {
        LogCallback logCallback = Config.logCallbackFunction;
        if (logCallback != null) {
            logCallback.apply(new LogMessage(executionId, text));
        }
        Matcher matcher = TIME.matcher(text);
        if (text.startsWith("frame=") || text.startsWith("size=")) {
            if (matcher.find() && matcher.group(1).isEmpty()) {
                long millis = (Long.parseLong(matcher.group(2)) * 3600
                        + Long.parseLong(matcher.group(3)) * 60
                        + Long.parseLong(matcher.group(4))) * 1000;
                String fraction = matcher.group(5);
                if (fraction != null) {
                    millis += Math.round(Double.parseDouble("0." + fraction) * 1000);
                }
                publishProgress(new Statistics(executionId, (int) Math.min(Integer.MAX_VALUE, millis)));
            }
        }
    }

    @Override
    protected void onProgressUpdate(Statistics... values) {
        StatisticsCallback statisticsCallback = Config.statisticsCallbackFunction;
        if (statisticsCallback != null) {
            for (Statistics statistics : values) {
                statisticsCallback.apply(statistics);
            }
        }
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(returnCode);
        }
    }

    /**
     * Splits a command into arguments at single spaces; text inside single or double quotes stays
     * one argument, and other whitespace (such as newlines in a filter graph) is kept.
     */
    public static List<String> parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char ch = command.charAt(i);
            char previous = i > 0 ? command.charAt(i - 1) : 0;
            if (quote != 0) {
                if (ch == quote && previous != '\\') {
                    quote = 0;
                } else {
                    current.append(ch);
                }
            } else if (ch == ' ') {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current.setLength(0);
                }
            } else if ((ch == '\'' || ch == '"') && previous != '\\') {
                quote = ch;
            } else {
                current.append(ch);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments;
    }
}
