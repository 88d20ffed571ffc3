/*
 * Keeps five untyped slots that serve two roles. In billing mode, skuDetailsMap maps product ids
 * to SkuDetails, purchaseListener receives purchase updates and billingClient holds the Play
 * Billing client. As a plain holder, the build methods read the same slots to assemble event, app,
 * execution, exception, frame and info reports. startConnection must run before launchBillingFlow,
 * because it creates the client the flow reads. The flow looks up the product's details, checks
 * client capabilities, packs a buy-intent Bundle, waits up to 5000 ms for the reply and starts
 * ProxyBillingActivity; capability and service failures go to the client's deliverResult instead
 * of being thrown.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import compat.ReceiverRegistrar;
import logging.BillingEvents;

import playbilling.BillingClientBase;
import playbilling.BillingOutcome;
import playbilling.BillingOutcomes;
import playbilling.BillingServiceConnection;
import playbilling.BuyIntentTask;
import playbilling.LegacyBuyIntentTask;
import playbilling.PlayBillingClient;
import playbilling.PurchaseFlowParams;
import playbilling.PurchasesReceiver;
import playbilling.SubscriptionUpdate;

import records.InfoRecord;
import records.InfoSource;
import records.InfoState;

import report.AppData;
import report.AppReport;
import report.DeviceData;
import report.EventReport;
import report.ExceptionData;
import report.ExceptionReport;
import report.ExecutionData;
import report.ExecutionDetail;
import report.ExecutionReport;
import report.FrameReport;
import report.LogData;
import report.ReportList;
import report.SignalData;

import app.subscription.BillingSetupListener;
import app.subscription.PurchaseUpdateListener;
import app.subscription.SelectedPositionListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

// Shared five-slot holder: used as billing state and as builder for several report types.
public final class BillingState implements ViewBinding {
    /**
     * Billing mode: a HashMap of SkuDetails keyed by product id. As a holder it is the fourth
     * constructor argument of every report: device, the app Boolean, signal, the nested exception
     * data, offset or info source.
     */
    public Object skuDetailsMap;
    /**
     * Billing mode: the PurchaseUpdateListener given to the client, which startConnection
     * requires. As a holder it is the fifth report argument: log, uiOrientation, binaries,
     * overflowCount, importance or info state.
     */
    public Object purchaseListener;
    /**
     * Set by launchBillingFlow to the caller's SelectedPositionListener; as a holder it is the
     * first report argument, such as timestamp, execution, type or pc.
     */
    public Object callback;
    /**
     * Second report argument only, such as event type, frame symbol or execution exception data;
     * billing code does not read it.
     */
    public Object extra;
    /**
     * Set by startConnection to a new PlayBillingClient; as a holder it is the third report
     * argument, such as app, frames or execution detail.
     */
    public Object billingClient;

    /**
     * Kinds 2 to 9 leave every slot null for use as a report holder. Any other kind, such as 0 or
     * 1, prepares billing mode with an empty SKU map and a listener bound to this instance.
     */
    public BillingState(int kind) {
        switch (kind) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return;
            default:
                skuDetailsMap = new HashMap<>();
                purchaseListener = new PurchaseUpdateListener(this);
                return;
        }
    }

    /**
     * Timestamp, type, app and device are required, while the log slot may be null. Each missing
     * name is appended with its own leading space, and all are reported in one exception, so a
     * caller sees every gap at once.
     */
    public final EventReport buildEvent() {
        String missing;
        // The first check assigns rather than appends, so the list starts either as " timestamp"
        // or as empty.
        if ((Long) callback == null) {
            missing = " timestamp";
        } else {
            missing = "";
        }
        if ((String) extra == null) {
            // Example: with only type null, missing becomes " type" and the message reads "Missing
            // required properties: type".
            missing = missing.concat(" type");
        }
        if ((AppData) billingClient == null) {
            missing = outlines.StringOutlines.concat(missing, " app");
        }
        if ((DeviceData) skuDetailsMap == null) {
            missing = outlines.StringOutlines.concat(missing, " device");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Arguments are passed in slot order callback, extra, billingClient, skuDetailsMap,
        // purchaseListener, the same order the six-argument constructor fills.
        return new EventReport((Long) callback, (String) extra, (AppData) billingClient, (DeviceData) skuDetailsMap,
                (LogData) purchaseListener);
    }

    /**
     * Only execution and uiOrientation are required; the two lists and the Boolean slot pass
     * through even when null.
     */
    public final AppReport buildApp() {
        String missing;
        if ((ExecutionData) callback == null) {
            missing = " execution";
        } else {
            missing = "";
        }
        if ((Integer) purchaseListener == null) {
            // Example: with execution set and uiOrientation null, the message is "Missing required
            // properties: uiOrientation".
            missing = missing.concat(" uiOrientation");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new AppReport((ExecutionData) callback, (ReportList) extra, (ReportList) billingClient,
                (Boolean) skuDetailsMap, (Integer) purchaseListener);
    }

    /**
     * Signal and binaries are required; the first list, the exception data and the detail may be
     * null.
     */
    public final ExecutionReport buildExecution() {
        String missing;
        if ((SignalData) skuDetailsMap == null) {
            missing = " signal";
        } else {
            missing = "";
        }
        if ((ReportList) purchaseListener == null) {
            // Example: with both missing, the list grows from " signal" to " signal binaries" and
            // both appear in one message.
            missing = missing.concat(" binaries");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ExecutionReport((ReportList) callback, (ExceptionData) extra, (ExecutionDetail) billingClient,
                (SignalData) skuDetailsMap, (ReportList) purchaseListener);
    }

    /**
     * Type, frames and overflowCount are required; the second string and the nested exception data
     * may be null.
     */
    public final ExceptionReport buildException() {
        String missing;
        if ((String) callback == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((ReportList) billingClient == null) {
            missing = missing.concat(" frames");
        }
        if ((Integer) purchaseListener == null) {
            missing = outlines.StringOutlines.concat(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ExceptionReport((String) callback, (String) extra, (ReportList) billingClient,
                (ExceptionData) skuDetailsMap, (Integer) purchaseListener);
    }

    /**
     * Pc, symbol, offset and importance are required; only the third string slot may be null.
     */
    public final FrameReport buildFrame() {
        String missing;
        if ((Long) callback == null) {
            missing = " pc";
        } else {
            missing = "";
        }
        if ((String) extra == null) {
            // Example: with pc and symbol null but offset and importance set, the message reads
            // "Missing required properties: pc symbol".
            missing = missing.concat(" symbol");
        }
        if ((Long) skuDetailsMap == null) {
            missing = outlines.StringOutlines.concat(missing, " offset");
        }
        if ((Integer) purchaseListener == null) {
            missing = outlines.StringOutlines.concat(missing, " importance");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FrameReport((Long) callback, (String) extra, (String) billingClient, (Long) skuDetailsMap,
                (Integer) purchaseListener);
    }

    /**
     * No checks here: any null slot reaches InfoRecord unchanged.
     */
    public final InfoRecord buildInfoRecord() {
        return new InfoRecord((String) callback, (String) extra, (String) billingClient, (InfoSource) skuDetailsMap,
                (InfoState) purchaseListener);
    }

    /**
     * Builds a fresh PlayBillingClient on the application context and stores it in billingClient,
     * then reports setup through a BillingSetupListener wrapping onConnected and onError. A ready
     * client reports OK at once. Connection state 1 reports ALREADY_CONNECTING and state 3 reports
     * DISCONNECTED, both synchronously. Any other state tries to bind the Play Store billing
     * service.
     */
    public final void startConnection(Context context, Function1 onConnected, Function1 onError) {
        // A null context throws here, before any slot changes.
        Intrinsics.checkNotNullParameter(context, "activity");
        Context applicationContext = context.getApplicationContext();
        PurchaseUpdateListener listener = (PurchaseUpdateListener) purchaseListener;
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // A holder built with kinds 2 to 9 has no listener and fails here, so billing needs the
        // default kind.
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        PlayBillingClient client = new PlayBillingClient(applicationContext, listener);
        // Replaced on every call, before setup finishes, so launchBillingFlow always uses the most
        // recent client.
        this.billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(this, onConnected, onError);
        if (client.isReady()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            // The event number 6 marks a setup-stage event here and in the other branches; the
            // flow-stage events in launchBillingFlow use 2 instead.
            android.support.v4.media.l_2 logger = client.logger;
            zzfe eventBuilder = zzff.zzv();
            eventBuilder.zzj(6);
            logger.D((zzff) eventBuilder.zzc());
            setupListener.onResult(BillingOutcomes.OK);
        } else {
            int state = client.connectionState;
            int errorCode = 1;
            if (state == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                android.support.v4.media.l_2 logger = client.logger;
                BillingOutcome outcome = BillingOutcomes.ALREADY_CONNECTING;
                logger.C(BillingEvents.create(37, 6, outcome));
                setupListener.onResult(outcome);
            } else if (client.connectionState == 3) {
                zzb.zzj("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                android.support.v4.media.l_2 logger = client.logger;
                BillingOutcome outcome = BillingOutcomes.DISCONNECTED;
                logger.C(BillingEvents.create(38, 6, outcome));
                setupListener.onResult(outcome);
            } else {
                // Marked as connecting before the receiver and bind steps; reset to 0 below when
                // binding cannot start.
                client.connectionState = 1;
                android.support.v4.media.l_2 receiverManager = client.receiverManager;
                receiverManager.getClass();
                // The receiver listens for both purchase-updated and alternative-billing
                // broadcasts.
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchasesReceiver receiver = (PurchasesReceiver) receiverManager.d_3;
                Context receiverContext = (Context) receiverManager.c;
                // The registered flag keeps repeated setup from registering the same receiver
                // twice.
                if (!receiver.registered) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    android.support.v4.media.l_2 owner = receiver.owner;
                    // From API 33 on, registration goes through ReceiverRegistrar; older versions
                    // call registerReceiver directly.
                    if (sdkInt >= 33) {
                        ReceiverRegistrar.register(receiverContext, (PurchasesReceiver) owner.d_3, filter);
                    } else {
                        receiverContext.registerReceiver((PurchasesReceiver) owner.d_3, filter);
                    }
                    receiver.registered = true;
                }
                zzb.zzi("BillingClient", "Starting in-app billing setup.");
                client.serviceConnection = new BillingServiceConnection(client, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // The query is limited to the Play Store package, so only its billing service can
                // match.
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                // errorCode records why binding failed: 41 when no service resolves, 40 when the
                // first match is outside the Play Store package or has no class name, and 39 when
                // bindService returns false. It stays 1 when the first match has no serviceInfo.
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // without calling setupListener itself; setupListener was given to the
                            // service connection.
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Back to 0, the state that leads to the binding branch, since no connection was
                // made.
                client.connectionState = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                android.support.v4.media.l_2 logger = client.logger;
                BillingOutcome outcome = BillingOutcomes.UNAVAILABLE;
                logger.C(BillingEvents.create(errorCode, 6, outcome));
                // Unlike the earlier branches, UNAVAILABLE is posted to the UI handler instead of
                // being delivered inline.
                client.uiHandler.post(() -> setupListener.onResult(outcome));
            }
        }
    }

    /**
     * Starts a purchase for productId. It needs startConnection to have run and the id to be
     * present in skuDetailsMap; otherwise the not-null checks throw. Client or service problems
     * become outcomes passed to deliverResult. On success, ProxyBillingActivity is started with
     * the returned buy intent.
     */
    public final void launchBillingFlow(String productId, FragmentActivity activity, SelectedPositionListener callback) {
        // Stored before any check, so it is kept even when the flow later fails.
        this.callback = callback;
        Object found = ((HashMap) skuDetailsMap).get(productId);
        // Throws when no SkuDetails was stored under this product id.
        Intrinsics.checkNotNull(found);
        SkuDetails details = (SkuDetails) found;
        ArrayList detailsList = new ArrayList<>();
        detailsList.add(details);
        BillingClientBase client = (BillingClientBase) this.billingClient;
        Intrinsics.checkNotNull(client);
        boolean hasDetails = !detailsList.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasDetails) {
            throw null;
        }
        if (detailsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // Entries of type play_pass_subs are exempt: any pair involving one passes both the type
        // check and the package check.
        if (detailsList.size() > 1) {
            SkuDetails firstDetails = (SkuDetails) detailsList.get(0);
            String firstType = firstDetails.getType();
            int size = detailsList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails other = (SkuDetails) detailsList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                        && !firstType.equals(other.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // optString yields "" when packageName is absent, so entries without a package still
            // compare as equal strings.
            String firstPackage = firstDetails.b.optString("packageName");
            int packageCount = detailsList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails other = (SkuDetails) detailsList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                        && !firstPackage.equals(other.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        PurchaseFlowParams params = new PurchaseFlowParams();
        // True when the first SKU's JSON has a non-empty packageName; this alone makes
        // usesExtraParams true below.
        params.hasSkuPackage = hasDetails && !((SkuDetails) detailsList.get(0)).b.optString("packageName").isEmpty();
        params.obfuscatedAccountId = null;
        params.obfuscatedProfileId = null;
        // With no old SKU data and no external transaction id, both flags are false and the
        // exclusivity check passes.
        int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSku != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // Update parameters with no token, modes of 0 and no transaction id, so no subscription is
        // replaced.
        SubscriptionUpdate update = new SubscriptionUpdate(0);
        update.oldPurchaseToken = null;
        update.replaceMode = 0;
        update.prorationMode = 0;
        update.externalTransactionId = null;
        params.updateParams = update;
        params.skuDetailsList = new ArrayList<>(detailsList);
        params.offerPersonalized = false;
        params.productParamsList = zzu.zzk();
        PlayBillingClient playClient = (PlayBillingClient) client;
        // A client that is not ready reports DISCONNECTED without sending any request.
        if (!playClient.isReady()) {
            android.support.v4.media.l_2 logger = playClient.logger;
            BillingOutcome outcome = BillingOutcomes.DISCONNECTED;
            logger.C(BillingEvents.create(2, 2, outcome));
            playClient.deliverResult(outcome);
        } else {
            ArrayList skuList = new ArrayList<>();
            skuList.addAll(params.skuDetailsList);
            List productParams = params.productParamsList;
            SkuDetails first = (SkuDetails) zzz.zza(skuList, null);
            android.support.v4.media.d.C(zzz.zza(productParams, null));
            first.getClass();
            String sku = first.getSku();
            String skuType = first.getType();
            // Subscriptions need subscriptionsSupported; other types skip this check.
            if (skuType.equals("subs") && !playClient.subscriptionsSupported) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                android.support.v4.media.l_2 logger = playClient.logger;
                BillingOutcome outcome = BillingOutcomes.SUBSCRIPTIONS_UNSUPPORTED;
                logger.C(BillingEvents.create(9, 2, outcome));
                playClient.deliverResult(outcome);
            } else {
                SubscriptionUpdate currentUpdate;
                boolean usesExtraParams;
                // Any set account or profile id, transaction id, non-zero mode, SKU package or
                // personalized offer needs extra-params support. Example: a SKU JSON with a
                // packageName sets hasSkuPackage, so a client lacking extraParamsSupported gets
                // EXTRA_PARAMS_UNSUPPORTED.
                if (params.obfuscatedAccountId == null && params.obfuscatedProfileId == null
                        && (String) (currentUpdate = params.updateParams).externalTransactionId == null
                        && currentUpdate.replaceMode == 0 && currentUpdate.prorationMode == 0 && !params.hasSkuPackage
                        && !params.offerPersonalized) {
                    usesExtraParams = false;
                } else {
                    usesExtraParams = true;
                }
                // The checks run in order: extra params, then multi-item, then product details.
                // The first unsupported feature decides the outcome and nothing is submitted.
                if (usesExtraParams && !playClient.extraParamsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                    android.support.v4.media.l_2 logger = playClient.logger;
                    BillingOutcome outcome = BillingOutcomes.EXTRA_PARAMS_UNSUPPORTED;
                    logger.C(BillingEvents.create(18, 2, outcome));
                    playClient.deliverResult(outcome);
                } else if (skuList.size() > 1 && !playClient.multiItemSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                    android.support.v4.media.l_2 logger = playClient.logger;
                    BillingOutcome outcome = BillingOutcomes.MULTI_ITEM_UNSUPPORTED;
                    logger.C(BillingEvents.create(19, 2, outcome));
                    playClient.deliverResult(outcome);
                } else if (!productParams.isEmpty() && !playClient.productDetailsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    android.support.v4.media.l_2 logger = playClient.logger;
                    BillingOutcome outcome = BillingOutcomes.PRODUCT_DETAILS_UNSUPPORTED;
                    logger.C(BillingEvents.create(20, 2, outcome));
                    playClient.deliverResult(outcome);
                } else {
                    // A client with extra-params support sends a full Bundle through
                    // BuyIntentTask. Otherwise LegacyBuyIntentTask sends only the SKU and its
                    // type.
                    boolean extraParamsSupported = playClient.extraParamsSupported;
                    Handler handler = playClient.uiHandler;
                    Future future;
                    if (extraParamsSupported) {
                        boolean pendingPurchases = playClient.pendingPurchasesEnabled;
                        boolean alternativeBilling = playClient.alternativeBillingEnabled;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", playClient.libraryVersion);
                        SubscriptionUpdate updateParams = params.updateParams;
                        int prorationMode = updateParams.prorationMode;
                        // prorationMode wins. replaceMode is written under the same
                        // "prorationMode" key only when prorationMode is 0; for example, 0 and 2
                        // give prorationMode=2, and 0 and 0 add no key.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        } else {
                            int replaceMode = updateParams.replaceMode;
                            if (replaceMode != 0) {
                                bundle.putInt("prorationMode", replaceMode);
                            }
                        }
                        if (!TextUtils.isEmpty(params.obfuscatedAccountId)) {
                            bundle.putString("accountId", params.obfuscatedAccountId);
                        }
                        if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                            bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                        }
                        if (params.offerPersonalized) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty((String) params.updateParams.oldPurchaseToken)) {
                            bundle.putString("oldSkuPurchaseToken", (String) params.updateParams.oldPurchaseToken);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty((String) params.updateParams.externalTransactionId)) {
                            bundle.putString("originalExternalTransactionId",
                                    (String) params.updateParams.externalTransactionId);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        if (pendingPurchases) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        // The offer token, id, type and docid lists get one entry per SKU, empty
                        // or not, so they stay index-aligned with skuList. skuDetailsTokens
                        // collects only non-empty tokens.
                        if (!skuList.isEmpty()) {
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocids = new ArrayList<>();
                            boolean hasOfferToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            boolean hasSerializedDocid = false;
                            for (SkuDetails item : (ArrayList<SkuDetails>) skuList) {
                                JSONObject itemJson = item.b;
                                if (!itemJson.optString("skuDetailsToken").isEmpty()) {
                                    detailsTokens.add(itemJson.optString("skuDetailsToken"));
                                }
                                String offerToken = itemJson.optString("offerIdToken");
                                // Falls back to the offer_id_token key when offerIdToken is
                                // absent.
                                if (offerToken.isEmpty()) {
                                    offerToken = itemJson.optString("offer_id_token");
                                }
                                String offerId = itemJson.optString("offer_id");
                                int offerType = itemJson.optInt("offer_type");
                                String serializedDocid = itemJson.optString("serializedDocid");
                                offerTokens.add(offerToken);
                                hasOfferToken |= !TextUtils.isEmpty(offerToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                serializedDocids.add(serializedDocid);
                            }
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            // Each aligned list is sent only when at least one SKU has a non-empty
                            // value, or a non-zero value for offer types.
                            if (hasOfferToken) {
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            }
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocid) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                            }
                            // The first SKU travels as the sku argument and the rest as parallel
                            // extra lists; for example, 3 SKUs put entries 1 and 2 into
                            // additionalSkus and additionalSkuTypes.
                            if (skuList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                ArrayList<String> additionalTypes = new ArrayList<>(skuList.size() - 1);
                                for (int i = 1; i < skuList.size(); i++) {
                                    additionalSkus.add(((SkuDetails) skuList.get(i)).getSku());
                                    additionalTypes.add(((SkuDetails) skuList.get(i)).getType());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                            }
                        } else {
                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                            ArrayList<String> additionalTypes = new ArrayList<>(productParams.size() - 1);
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            ArrayList<String> serializedDocids = new ArrayList<>();
                            if (productParams.size() > 0) {
                                android.support.v4.media.d.C(productParams.get(0));
                                throw null;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (!serializedDocids.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                            }
                        }
                        // Sending offer tokens needs offerTokenSupported; without it the flow
                        // stops before submitting anything.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !playClient.offerTokenSupported) {
                            android.support.v4.media.l_2 logger = playClient.logger;
                            BillingOutcome outcome = BillingOutcomes.OFFER_TOKEN_UNSUPPORTED;
                            logger.C(BillingEvents.create(21, 2, outcome));
                            playClient.deliverResult(outcome);
                            return;
                        }
                        JSONObject firstJson = first.b;
                        boolean hasSkuPackageName;
                        // hasSkuPackageName feeds the API version choice below.
                        if (!TextUtils.isEmpty(firstJson.optString("packageName"))) {
                            bundle.putString("skuPackageName", firstJson.optString("packageName"));
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // A PROXY_PACKAGE extra on the launching activity's intent adds the proxy
                        // name and its versionName, or "package not found" when the package
                        // manager cannot resolve it.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            zzb.zzj("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        playClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // The API version is 17 when product details are supported and product
                        // params exist, else 15 when SKU packages are supported and a package name
                        // was sent, else 9 with pending purchases enabled, else 6. Example:
                        // skuPackageSupported, a SKU packageName and empty product params give 15.
                        int apiVersion = playClient.productDetailsSupported && !productParams.isEmpty() ? 17
                                : playClient.skuPackageSupported && hasSkuPackageName ? 15
                                : playClient.pendingPurchasesEnabled ? 9 : 6;
                        future = playClient.submit(new BuyIntentTask(playClient, apiVersion, sku, skuType, params, bundle),
                                5000L, null, handler);
                    } else {
                        future = playClient.submit(new LegacyBuyIntentTask(playClient, sku, skuType, 1), 5000L, null,
                                handler);
                    }
                    try {
                        // Blocks for up to 5000 ms. TimeoutException and CancellationException are
                        // caught first and report TIMEOUT; any other failure reports DISCONNECTED.
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                        String debugMessage = zzb.zzf(buyIntentBundle, "BillingClient");
                        // A non-zero response code becomes a new outcome carrying that code and
                        // the bundle's debug message.
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingOutcome outcome = new BillingOutcome();
                            outcome.responseCode = responseCode;
                            outcome.debugMessage = debugMessage;
                            playClient.logger.C(BillingEvents.create(3, 2, outcome));
                            playClient.deliverResult(outcome);
                            return;
                        }
                        // The returned PendingIntent is handed to ProxyBillingActivity under
                        // BUY_INTENT and started from the caller's activity.
                        Intent replyIntent = new Intent(activity, ProxyBillingActivity.class);
                        replyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        safeStartActivity(activity, replyIntent);
                    } catch (TimeoutException | CancellationException timeout) {
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                        android.support.v4.media.l_2 logger = playClient.logger;
                        BillingOutcome outcome = BillingOutcomes.TIMEOUT;
                        logger.C(BillingEvents.create(4, 2, outcome));
                        playClient.deliverResult(outcome);
                        return;
                    } catch (Exception failure) {
                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", failure);
                        android.support.v4.media.l_2 logger = playClient.logger;
                        BillingOutcome outcome = BillingOutcomes.DISCONNECTED;
                        logger.C(BillingEvents.create(5, 2, outcome));
                        playClient.deliverResult(outcome);
                        return;
                    }
                    BillingOutcome launched = BillingOutcomes.FLOW_LAUNCHED;
                }
            }
        }
    }

    /**
     * Copies each EventReport field into the slot buildEvent reads it from, so a copied report can
     * be changed and rebuilt.
     */
    public BillingState(EventReport event, int kind) {
        callback = event.timestamp;
        extra = event.type;
        billingClient = event.app;
        skuDetailsMap = event.device;
        purchaseListener = event.log;
    }

    /**
     * Fills the slots in the same order every build method passes them: callback, extra,
     * billingClient, skuDetailsMap, purchaseListener.
     */
    public BillingState(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        callback = first;
        extra = second;
        billingClient = third;
        skuDetailsMap = fourth;
        purchaseListener = fifth;
    }

    public BillingState(EventReport event) {
        this(event, 0);
    }

    /**
     * Logs the call through Logger.d, then starts the activity; a null intent returns without
     * starting anything.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Any call throws UnsupportedOperationException, so code that reads a binding's root view must
     * not receive this holder.
     */
    @Override
    public View getRoot() {
        // This holder has no view of its own.
        throw new UnsupportedOperationException();
    }
}
