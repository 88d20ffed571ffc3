/*
 * Treats BillingState as a builder for nested crash-report objects: its constructors fill
 * positional slots, and each build method reads the slots it needs into one report type. A build
 * whose required slots are null throws IllegalStateException naming every missing field in a fixed
 * order; missing captures that message. The second test builds the frame, exception, execution,
 * app and event reports bottom-up, passing each into the next, and checks that unset optional
 * fields come out null.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import records.InfoRecord;
import records.InfoSource;
import report.AppData;
import report.AppReport;
import report.DeviceData;
import report.EventReport;
import report.ExceptionReport;
import report.ExecutionReport;
import report.FrameReport;
import report.ReportList;
import report.SignalData;

/** BillingState as a report builder: required fields, the missing-properties messages, optional fields left null. */
public class BillingStateReportTest {

    /**
     * Unwraps the throw so that tests compare the exact message text.
     */
    private static String missing(Runnable build) {
        return assertThrows(IllegalStateException.class, build::run).getMessage();
    }

    @Test
    public void buildersNameTheirMissingRequiredFields() {
        // Kinds 2..9 give an empty builder.
        BillingState empty = new BillingState(5);
        // The same empty state fails differently for each build method, since each lists only its
        // own required fields.
        assertEquals("Missing required properties: timestamp type app device", missing(empty::buildEvent));
        assertEquals("Missing required properties: execution uiOrientation", missing(empty::buildApp));
        assertEquals("Missing required properties: signal binaries", missing(empty::buildExecution));
        assertEquals("Missing required properties: type frames overflowCount", missing(empty::buildException));
        assertEquals("Missing required properties: pc symbol offset importance", missing(empty::buildFrame));
        // buildInfoRecord has no required fields, so it succeeds on the empty state with first and
        // state left null.
        InfoRecord record = empty.buildInfoRecord();
        assertNull(record.first);
        assertNull(record.state);

        // One required field missing each time.
        assertEquals("Missing required properties: device",
                missing(new BillingState(1L, "crash", new AppData() {}, null, null, 0)::buildEvent));
        // The execution is given but the orientation slot is null, so only uiOrientation is named.
        assertEquals("Missing required properties: uiOrientation",
                missing(new BillingState(new ExecutionReport(null, null, null, new SignalData() {}, new ReportList() {}),
                        null, null, null, null, 0)::buildApp));
        // overflowCount comes from the fifth slot, which is null here.
        assertEquals("Missing required properties: overflowCount",
                missing(new BillingState("java.lang.Error", null, new ReportList() {}, null, null, 0)::buildException));
        // The fourth slot holds offset; leaving it null while pc, symbol and importance are set
        // names offset alone.
        assertEquals("Missing required properties: offset",
                missing(new BillingState(16L, "main", null, null, 1, 0)::buildFrame));
    }

    @Test
    public void nestedReportBuiltWithOptionalFieldsNull() {
        // Slots positionally: callback, extra, billingClient, skuDetailsMap, purchaseListener.
        ReportList frames = new ReportList() {};
        // With offset 4 in the fourth slot the frame builds; file stays null because nothing
        // supplies it.
        FrameReport frame = new BillingState(16L, "main", null, 4L, 2, 0).buildFrame();
        assertEquals(Long.valueOf(16), frame.pc);
        assertNull(frame.file);
        // A 0 in the fifth slot supplies overflowCount, and the frames list is kept by reference.
        ExceptionReport exception = new BillingState("java.lang.Error", null, frames, null, 0, 0).buildException();
        assertSame(frames, exception.frames);
        assertNull(exception.reason);
        SignalData signal = new SignalData() {};
        // The signal in the fourth slot and the list in the fifth meet the required signal and
        // binaries.
        ExecutionReport execution = new BillingState(null, exception, null, signal, frames, 0).buildExecution();
        assertSame(exception, execution.exception);
        assertNull(execution.threads);
        // A 1 in the fifth slot supplies uiOrientation.
        AppReport app = new BillingState(execution, null, null, null, 1, 0).buildApp();
        assertSame(execution, app.execution);
        assertNull(app.background);
        DeviceData device = new DeviceData() {};
        // Slots are passed through by reference, so assertSame holds at every level of the chain.
        EventReport event = new BillingState(1700000000L, "crash", app, device, null, 0).buildEvent();
        assertEquals("crash", event.type);
        assertSame(app, event.app);
        assertSame(device, event.device);
        assertNull(event.log);

        // The event-copying constructor fills the slots so that buildEvent gives the same fields back.
        EventReport copy = new BillingState(event).buildEvent();
        // The copy keeps the timestamp value and the same app and device objects.
        assertEquals(event.timestamp, copy.timestamp);
        assertSame(app, copy.app);
        assertSame(device, copy.device);

        InfoSource source = new InfoSource() {};
        // buildInfoRecord reads the first slot into first and the fourth into source.
        InfoRecord record = new BillingState("id", null, "v", source, null, 0).buildInfoRecord();
        assertEquals("id", record.first);
        assertSame(source, record.source);
    }
}
