package obfuscated.billing;

import java.util.AbstractMap;

/**
 * Wires the providers and factories used to build, render and track an ad.
 */
public final class RendererComponent {
	/**
	 * Set at declaration, so the field initializer runs before the constructor body and container
	 * is already non-null when componentInstance wraps it.
	 */
	public final RendererComponent container = this;
	public final ParentComponent module;
	public final AdsConfig androidAdsConfig;
	public final ActivityHolder activityHolder;
	public final CachedProvider timingProvider;
	public final CachedProvider activityProvider;
	public final CachedProvider adSettingsProvider;
	public final RequestBuilderFactory requestBuilderFactory;
	public final ContextWrapperFactory contextWrapperFactory;
	public final CachedProvider idGeneratorProvider;
	public final CachedProvider metricsProvider;
	public final CachedProvider signalsMetricProvider;
	public final CachedProvider rendererMetricProvider;
	public final CachedProvider metricsSignalProvider;
	public final CachedProvider settingsSignalProvider;
	public final ProviderSet idSignalSet;
	public final CachedProvider idSignalProvider;
	public final CachedProvider combinedSettingsSignalProvider;
	public final CachedProvider clientInfoProvider;
	public final SignalFactory clientInfoSignalFactory;
	public final CachedProvider clickStateProvider;
	public final ClickContextFactory clickContextFactory;
	public final ClickAssetsFactory clickAssetsFactory;
	public final CreativeCommonFactory creativeCommonFactory;
	public final CommonClickAssetsFactory commonClickAssetsFactory;
	public final CachedProvider commonClickAssetsProvider;
	public final SignalCollectorFactory signalCollectorFactory;
	public final CachedProvider signalCollectorProvider;
	public final CommandHandlerFactory appMeasurementNpaHandler;
	public final CommandHandlerFactory inspectorServerDataHandler;
	public final ProviderMap configHandlerMap;
	public final CachedProvider measurementProvider;
	public final CommandHandlerFactory cookieHandler;
	public final CommandHandlerFactory renderInBrowserHandler;
	public final CachedProvider contentUrlOptOutHandler;
	public final CommandHandlerFactory contentVerticalOptOutHandler;
	public final CommandHandlerFactory measurementConsentHandler;
	public final CommandHandlerFactory inspectorGestureHandler;
	public final CommandHandlerFactory testModeHandler;
	public final OnceProvider privacyApiConsentHandler;
	public final TopicsApiFactory topicsApiFactory;
	public final CommandHandlerFactory topicsHandler;
	public final HandlerRegistryFactory handlerRegistryFactory;
	public final RequestParamsFactory requestParamsFactory;
	public final CachedProvider activityContextProvider;
	public final CachedProvider htmlAdProvider;
	public final CachedProvider settingsContextProvider;
	public final WrappedFactory settingsSignalFactory;
	public final InstanceProvider failedRequestEndpoints;
	public final CachedProvider failedRequestTrackerProvider;
	public final CachedProvider failedRequestSignalProvider;
	public final CachedProvider adConfigProvider;
	public final CachedProvider idStateProvider;
	public final CachedProvider adConfigSignalProvider;
	public final SignalFactory clientSignalFactory;
	public final BridgeModuleFactory bridgeSignalFactory;
	public final CachedProvider scionConfigProvider;
	public final SignalFactory refetchScionConfigFactory;
	public final BeginCreativeFactory beginCreativeFactory;
	public final CachedProvider endCreativeProvider;
	public final CachedProvider signalMeasurementProvider;
	public final ServiceFactory timingActionFactory;
	public final ActionFactory pingWebViewFactory;
	public final AdvertisingIdFactory advertisingIdFactory;
	public final AdsConfigHolder adsConfigHolder;
	public final AggregateFactory adsConfigFactory;
	public final ActionFactory advertisingIdActionFactory;
	public final CachedProvider showingStateProvider;
	public final NonSkippableShowingFactory enableNonSkippableShowingFactory;
	public final ImpressionFactory impressionOnCreativeFactory;
	public final BundleFactory instreamInstanceFactory;
	public final PairFactory instreamFactory;
	public final PairFactory instreamDelegateFactory;
	public final ActionFactory instreamAdDimensionFactory;
	public final ServiceFactory skipOffsetFactory;
	public final ServiceFactory instreamAdEmptyFactory;
	public final ActivityInfoFactory activityInfoFactory;
	public final ServiceFactory aheadRequestSessionFactory;
	public final ServiceFactory featureNameFactory;
	public final ActionFactory placementIdFactory;
	public final ServiceFactory omVersionFactory;
	public final ActionFactory renderFactory;
	public final ServiceFactory measureWebVideoFactory;
	public final ServiceFactory instreamEventFactory;
	public final ActionFactory videoDimensionsFactory;
	public final ServiceFactory hasVideoContentFactory;
	public final ConstantFactory deviceInfoFactory;
	public final LinkedFactory deferredSignalsFactory;
	public final ConstantFactory offlineRequestOptionsFactory;
	public final ServiceFactory appLifecycleEventFactory;
	public final ServiceFactory storageActionFactory;
	public final CachedProvider apogeeRequestHelperProvider;
	public final ImpressionFactory sharedModelFactory;
	public final ServiceFactory contextActionFactory;
	public final ServiceFactory appStateTriggerFactory;
	public final PairFactory idActivityFactory;
	public final ActionFactory communicationMessageFactory;
	public final ServiceFactory executeJsFactory;
	public final CachedProvider webViewStateProvider;
	public final GmsgDispatcherFactory gmsgDispatcherFactory;
	public final CachedProvider clickHandlerProvider;
	public final CachedProvider bridgeSignalsProvider;
	public final CachedProvider adLoaderProvider;
	public final AdsConfigValueFactory adsConfigValueFactory;
	public final ScreenHelperFactory screenHelperFactory;
	public final BridgeValueFactory bridgeValueFactory;
	public final ProviderMap nativeRendererMap;
	public final InstanceProvider componentInstance;
	public final ProviderMap thirdPartyRendererMap;
	public final CachedProvider banner3pAutoRedirectHelperProvider;
	public final CachedProvider autoRedirectProvider;
	public final SessionInfoFactory sessionInfoFactory;
	public final CachedProvider sessionSignalsProvider;
	public final InstanceProvider emptyInstance;
	public final NetworkConfigFactory networkConfigFactory;
	public final NetworkRequestFactory networkRequestFactory;
	public final NetworkClientFactory networkClientFactory;
	public final CachedProvider sessionProvider;
	public final SignalFactory bannerClientInfoFactory;
	public final IndexedFactory bannerSizeFactory;
	public final StateFactory bannerStateFactory;
	public final SignalFactory interstitialClientInfoFactory;
	public final BridgeModuleFactory interstitialBridgeFactory;
	public final ActivityReferenceFactory interstitialActivityFactory;
	public final StateFactory interstitialStateFactory;
	public final CachedProvider interstitialFailureProvider;
	public final SignalFactory rewardedClientInfoFactory;
	public final BridgeModuleFactory rewardedBridgeFactory;
	public final StateFactory rewardedStateFactory;
	public final CachedProvider rewardedFailureProvider;
	public final SignalFactory nativeClientInfoFactory;
	public final BridgeModuleFactory nativeBridgeFactory;
	public final BridgeModuleFactory nativeOptionsFactory;
	public final IndexedFactory nativeImageFactory;
	public final IndexedFactory nativeMediaFactory;
	public final BridgeModuleFactory nativeAssetsFactory;
	public final CachedProvider nativeStateProvider;
	public final CachedProvider nativeWebViewProvider;
	public final CachedProvider nativeFailureProvider;
	public final CachedProvider nativeAdConfigProvider;
	public final SignalFactory appOpenClientInfoFactory;
	public final BridgeModuleFactory appOpenBridgeFactory;
	public final IndexedFactory appOpenSizeFactory;
	public final CachedProvider appOpenClickProvider;
	public final CachedProvider appOpenSignalsProvider;
	public final BridgeModuleFactory queryBridgeFactory;
	public final IndexedFactory querySizeFactory;
	public final BridgeModuleFactory queryOptionsFactory;
	public final BridgeConfigFactory queryConfigFactory;
	public final BridgeModuleFactory queryRequestFactory;
	public final SignalFactory queryScionConfigFactory;
	public final IndexedFactory queryTimeoutFactory;
	public final CachedProvider querySignalsProvider;

	/**
	 * Builds the whole object graph in one pass. The compiler rejects reading a blank final field
	 * before its assignment, so every statement here follows dependency order, and a new field
	 * must be placed after everything it reads. Both nullable-looking overrides are wrapped with
	 * InstanceProvider.ofNullable, not of.
	 */
	public RendererComponent(ParentComponent module, AdvertisingIdModule advertisingId, AdsConfig androidAdsConfig, BridgeModule bridge, ActivityModule activityOverride, HtmlAdModule aHtmlAdUrl, FailedRequestEndpoints failedRequestTrackingEndpointsProviderOverride, AppStateTrigger onAppStateChangeTriggerProviderEndpoint) {
		this.module = module;
		this.androidAdsConfig = androidAdsConfig;
		this.activityHolder = new ActivityHolder(activityOverride);
		CachedProvider clock = module.clock;
		this.timingProvider = CachedProvider.of(new WrappedFactory(clock, 9));
		ActivityHolder activityHolder = this.activityHolder;
		this.activityProvider = CachedProvider.of(new ServiceFactory(activityHolder, 3));
		IndexedFactory defaultFactory = ProviderChecks.DEFAULT_FACTORY;
		CachedProvider adPreferences = module.adPreferences;
		SettingsProvider settings = module.settings;
		// adSettingsProvider must exist before requestBuilderFactory, settingsSignalProvider,
		// adConfigProvider and impressionOnCreativeFactory, which all take it.
		this.adSettingsProvider = CachedProvider.of(new SettingsFactory(adPreferences, settings, activityHolder, this.activityProvider, defaultFactory, 5));
		InstanceProvider clientInfo = module.clientInfo;
		ContextProvider context = module.context;
		VersionProvider version = module.version;
		this.requestBuilderFactory = new RequestBuilderFactory(clientInfo, context, version, activityHolder, defaultFactory, this.timingProvider, this.adSettingsProvider);
		this.contextWrapperFactory = new ContextWrapperFactory(context);
		this.idGeneratorProvider = CachedProvider.of(IdGenerators.DEFAULT);
		IndexedFactory sharedFactory = CollectionSupport.SHARED_FACTORY;
		this.metricsProvider = CachedProvider.of(new SettingsFactory(context, this.contextWrapperFactory, version, sharedFactory, this.idGeneratorProvider, 4));
		this.signalsMetricProvider = CachedProvider.of(SignalMetrics.FACTORY);
		this.rendererMetricProvider = CachedProvider.of(RendererMetrics.FACTORY);
		int mapMarker = ProviderMap.LOADED;
		// Sized for two entries, one per SignalSource. A repeated key would replace the earlier
		// provider instead of adding a second one.
		AbstractMap metricsSources = CollectionSupport.newMap(2);
		SignalSource signalsSource = SignalSource.SIGNALS;
		CachedProvider signalsMetric = this.signalsMetricProvider;
		ProviderChecks.checkNotNull(signalsMetric, "provider");
		metricsSources.put(signalsSource, signalsMetric);
		SignalSource rendererSource = SignalSource.RENDERER;
		CachedProvider rendererMetric = this.rendererMetricProvider;
		ProviderChecks.checkNotNull(rendererMetric, "provider");
		metricsSources.put(rendererSource, rendererMetric);
		// The two metric providers reach ClearcutMetricsFactory only through this map, keyed by
		// SignalSource.
		ProviderMap metricsMap = new ProviderMap(metricsSources);
		ClearcutMetricsFactory metricsSender = new ClearcutMetricsFactory(this.metricsProvider, metricsMap);
		this.metricsSignalProvider = CachedProvider.of(new SignalFactory(metricsSender, 15));
		// The two builder sizes equal the number of addProvider calls and addCollectionProvider
		// calls that follow, here 2 and 0. Every ProviderSet.builder in this constructor keeps
		// that rule, so adding or removing an entry means changing the matching count.
		ProviderSetBuilder settingsSignalsBuilder = ProviderSet.builder(2, 0);
		settingsSignalsBuilder.addProvider(SettingsSignal.FACTORY);
		settingsSignalsBuilder.addProvider(DeviceSignal.FACTORY);
		ProviderSet settingsSignals = settingsSignalsBuilder.build();
		CachedProvider uiExecutor = module.uiExecutor;
		this.settingsSignalProvider = CachedProvider.of(new CompositeFactory(this.adSettingsProvider, settingsSignals, uiExecutor, 19));
		ProviderSetBuilder idSignalsBuilder = ProviderSet.builder(1, 0);
		idSignalsBuilder.addProvider(IdSignal.FACTORY);
		this.idSignalSet = idSignalsBuilder.build();
		this.idSignalProvider = CachedProvider.of(new ServiceFactory(this.idGeneratorProvider, 4));
		// idSignals is kept only as a local, so it is reachable only through
		// combinedSettingsSignalProvider.
		CachedProvider idSignals = CachedProvider.of(new PairFactory(this.idSignalSet, this.idSignalProvider, 21));
		this.combinedSettingsSignalProvider = CachedProvider.of(new PairFactory(this.settingsSignalProvider, idSignals, 11));
		this.clientInfoProvider = CachedProvider.of(new PairFactory(module.appInfo, clientInfo, 13));
		this.clientInfoSignalFactory = new SignalFactory(this.clientInfoProvider, 26);
		this.clickStateProvider = CachedProvider.of(ClickState.FACTORY);
		this.clickContextFactory = new ClickContextFactory(context);
		this.clickAssetsFactory = new ClickAssetsFactory(this.clickContextFactory, module.clickConfig);
		SchedulerProvider scheduler = module.scheduler;
		this.creativeCommonFactory = new CreativeCommonFactory(this.clickAssetsFactory, scheduler);
		this.commonClickAssetsFactory = new CommonClickAssetsFactory(this.clickStateProvider, this.creativeCommonFactory);
		this.commonClickAssetsProvider = CachedProvider.of(new ServiceFactory(this.commonClickAssetsFactory, 7));
		// Sized 2 and 2: two addProvider and two addCollectionProvider calls.
		// metricsSignalProvider, combinedSettingsSignalProvider, clientInfoSignalFactory and
		// commonClickAssetsProvider must all be assigned before this point.
		ProviderSetBuilder collectorBuilder = ProviderSet.builder(2, 2);
		collectorBuilder.addCollectionProvider(this.metricsSignalProvider);
		collectorBuilder.addProvider(this.combinedSettingsSignalProvider);
		collectorBuilder.addCollectionProvider(this.clientInfoSignalFactory);
		collectorBuilder.addProvider(this.commonClickAssetsProvider);
		ProviderSet signalSources = collectorBuilder.build();
		this.signalCollectorFactory = new SignalCollectorFactory(signalSources);
		CachedProvider backgroundExecutor = module.backgroundExecutor;
		// This single field is handed to the gmsg dispatcher, session info, both third-party
		// renderers, the connectivity signal and the cached request. All of them therefore share
		// one signalCollectorProvider instance.
		this.signalCollectorProvider = CachedProvider.of(new LinkedFactory(backgroundExecutor, this.signalCollectorFactory, 4));
		this.appMeasurementNpaHandler = new CommandHandlerFactory(module.measurementSettings, 16);
		CachedProvider webViewSettings = module.webViewSettings;
		this.inspectorServerDataHandler = new CommandHandlerFactory(webViewSettings, 13);
		// Two keys for two handlers. Map.put replaces the value on a repeated key, so each command
		// name may appear only once here.
		AbstractMap configHandlers = CollectionSupport.newMap(2);
		CommandHandlerFactory npaHandler = this.appMeasurementNpaHandler;
		ProviderChecks.checkNotNull(npaHandler, "provider");
		configHandlers.put("setAppMeasurementNPA", npaHandler);
		CommandHandlerFactory serverDataHandler = this.inspectorServerDataHandler;
		ProviderChecks.checkNotNull(serverDataHandler, "provider");
		configHandlers.put("setInspectorServerData", serverDataHandler);
		this.configHandlerMap = new ProviderMap(configHandlers);
		// measurementProvider is used by the cookie handler, the begin and end creative factories,
		// the advertising-id action, the ad loader, both third-party loaders, auto redirect and
		// network measurement. It has to be assigned ahead of all of them.
		this.measurementProvider = CachedProvider.of(new ActivityBoundFactory(activityOverride, context, 1));
		this.cookieHandler = new CommandHandlerFactory(this.measurementProvider, 17);
		CachedProvider renderSettings = module.renderSettings;
		this.renderInBrowserHandler = new CommandHandlerFactory(renderSettings, 15);
		// contentUrlOptOutHandler is the only command handler wrapped in CachedProvider. The
		// others are stored as bare factories, and the privacy consent handler goes through
		// OnceProviders.
		this.contentUrlOptOutHandler = CachedProvider.of(new CommandHandlerFactory(scheduler, 9));
		this.contentVerticalOptOutHandler = new CommandHandlerFactory(scheduler, 10);
		this.measurementConsentHandler = new CommandHandlerFactory(context, 14);
		this.inspectorGestureHandler = new CommandHandlerFactory(webViewSettings, 11);
		this.testModeHandler = new CommandHandlerFactory(webViewSettings, 18);
		this.privacyApiConsentHandler = OnceProviders.of(PrivacyConsent.FACTORY);
		this.topicsApiFactory = new TopicsApiFactory(context);
		this.topicsHandler = new CommandHandlerFactory(this.topicsApiFactory, 12);
		// Sized for exactly nine put calls. Keys are literal command names and must differ from
		// each other and from the two names in configHandlerMap, since both maps go to the same
		// registry.
		ProviderMapBuilder handlersBuilder = new ProviderMapBuilder(9);
		handlersBuilder.put("setCookie", this.cookieHandler);
		handlersBuilder.put("setRenderInBrowser", this.renderInBrowserHandler);
		handlersBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutHandler);
		handlersBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutHandler);
		handlersBuilder.put("setAppMeasurementConsentConfig", this.measurementConsentHandler);
		handlersBuilder.put("setInspectorGesture", this.inspectorGestureHandler);
		handlersBuilder.put("setTestMode", this.testModeHandler);
		handlersBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsentHandler);
		handlersBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsHandler);
		ProviderMap handlers = handlersBuilder.build();
		// The registry receives both handler maps, the two-entry config map and the nine-entry
		// map.
		this.handlerRegistryFactory = new HandlerRegistryFactory(this.configHandlerMap, handlers);
		CachedProvider adServerConfig = module.adServerConfig;
		this.requestParamsFactory = new RequestParamsFactory(module.requestConfig, module.userAgent, module.networkExecutor, adServerConfig);
		CachedProvider activity = this.activityProvider;
		// Reads activityProvider, so activityProvider must be assigned first.
		this.activityContextProvider = CachedProvider.of(new ActivityBoundFactory(activityOverride, activity, 0));
		this.htmlAdProvider = CachedProvider.of(new SettingsFactory(aHtmlAdUrl, uiExecutor, this.requestParamsFactory, this.activityContextProvider, module.eventTracker));
		this.settingsContextProvider = CachedProvider.of(new LinkedFactory(context, settings, 3));
		this.settingsSignalFactory = new WrappedFactory(this.settingsContextProvider, 4);
		// The tracking-endpoint override is wrapped with ofNullable. The app-state trigger is
		// wrapped the same way, whereas componentInstance, which is never null, uses of.
		this.failedRequestEndpoints = InstanceProvider.ofNullable(failedRequestTrackingEndpointsProviderOverride);
		this.failedRequestTrackerProvider = CachedProvider.of(new PairFactory(this.metricsProvider, this.failedRequestEndpoints, 6));
		this.failedRequestSignalProvider = CachedProvider.of(new SignalFactory(this.failedRequestTrackerProvider, 10));
		this.adConfigProvider = CachedProvider.of(new PairFactory(this.adSettingsProvider, adPreferences, 7));
		this.idStateProvider = CachedProvider.of(new CompositeFactory(this.idSignalProvider, adServerConfig, settings, 23));
		// adConfigSignalProvider, adConfigSignal and nativeAdConfigProvider pair the same two
		// providers under different tags. They are three separate objects, so changing one does
		// not change the others.
		this.adConfigSignalProvider = CachedProvider.of(new PairFactory(this.adConfigProvider, this.idStateProvider, 9));
		this.clientSignalFactory = new SignalFactory(this.clientInfoProvider, 19);
		this.bridgeSignalFactory = new BridgeModuleFactory(bridge, 2);
		this.scionConfigProvider = CachedProvider.of(new CompositeFactory(webViewSettings, activityHolder, activity, 21));
		this.refetchScionConfigFactory = new SignalFactory(this.scionConfigProvider, 29);
		CachedProvider measurement = this.measurementProvider;
		this.beginCreativeFactory = new BeginCreativeFactory(measurement);
		// endCreativeProvider takes beginCreativeFactory, so the begin factory must be created
		// first.
		this.endCreativeProvider = CachedProvider.of(new PairFactory(measurement, this.beginCreativeFactory, 19));
		this.signalMeasurementProvider = CachedProvider.of(new PairFactory(this.signalCollectorProvider, measurement, 18));
		this.timingActionFactory = new ServiceFactory(backgroundExecutor, 19);
		this.pingWebViewFactory = new ActionFactory(activityHolder, this.endCreativeProvider, scheduler, 5);
		this.advertisingIdFactory = new AdvertisingIdFactory(advertisingId);
		this.adsConfigHolder = new AdsConfigHolder(androidAdsConfig);
		this.adsConfigFactory = new AggregateFactory(this.adsConfigHolder, 27);
		// Sized 1 and 1: adsConfigFactory as the collection entry and defaultFactory as the single
		// entry. adsConfigSet is reused by advertisingIdActionFactory, instreamDelegateFactory and
		// instreamAdEmptyFactory.
		ProviderSetBuilder adsConfigBuilder = ProviderSet.builder(1, 1);
		adsConfigBuilder.addCollectionProvider(this.adsConfigFactory);
		adsConfigBuilder.addProvider(defaultFactory);
		ProviderSet adsConfigSet = adsConfigBuilder.build();
		CachedProvider measurementForId = this.measurementProvider;
		this.advertisingIdActionFactory = new ActionFactory(this.advertisingIdFactory, measurementForId, adsConfigSet, 4);
		// showingHolder, messageHolder, firstPartyHolder and sessionHolder are all aliases of
		// this.activityHolder and refer to the same object.
		ActivityHolder showingHolder = this.activityHolder;
		// Only the executor-bound wrapper is stored as a field. The inner showingState is
		// reachable through showingStateProvider alone.
		CachedProvider showingState = CachedProvider.of(new CompositeFactory(uiExecutor, settings, showingHolder, 8));
		this.showingStateProvider = CachedProvider.of(new ExecutorBoundFactory(uiExecutor, showingState, 8));
		this.enableNonSkippableShowingFactory = new NonSkippableShowingFactory(this.showingStateProvider);
		this.impressionOnCreativeFactory = new ImpressionFactory(context, this.enableNonSkippableShowingFactory, module.viewRegistry, this.showingStateProvider, this.settingsContextProvider, showingHolder, this.adSettingsProvider, module.webViewFactory, 2);
		CachedProvider storage;
		// storage is assigned inside this argument list. Its later use in storageActionFactory
		// depends on this assignment having run here.
		this.instreamInstanceFactory = new BundleFactory(module.instreamConfig, showingHolder, context, storage = module.storage, 19);
		this.instreamFactory = new PairFactory(uiExecutor, showingHolder, 24);
		this.instreamDelegateFactory = new PairFactory(context, adsConfigSet, 28);
		CachedProvider apogeeConfig;
		// apogeeConfig is assigned inside this argument list and reused below for
		// apogeeRequestHelperProvider and sharedModelFactory.
		this.instreamAdDimensionFactory = new ActionFactory(apogeeConfig = module.apogeeConfig, module.videoConfig, module.dimensionConfig, 0);
		this.skipOffsetFactory = new ServiceFactory(measurementForId, 21);
		this.instreamAdEmptyFactory = new ServiceFactory(adsConfigSet, 14);
		this.activityInfoFactory = new ActivityInfoFactory(activityOverride);
		this.aheadRequestSessionFactory = new ServiceFactory(this.activityInfoFactory, 25);
		this.featureNameFactory = new ServiceFactory(context, 20);
		this.placementIdFactory = new ActionFactory(this.beginCreativeFactory, this.endCreativeProvider, context, 6);
		this.omVersionFactory = new ServiceFactory(this.failedRequestEndpoints, 26);
		this.renderFactory = new ActionFactory(showingHolder, version, settings, 1);
		this.measureWebVideoFactory = new ServiceFactory(context, 16);
		CachedProvider lifecycleEvents = CachedProvider.of(new PairFactory(module.lifecycleTracker, context, 17));
		this.instreamEventFactory = new ServiceFactory(lifecycleEvents, 13);
		this.videoDimensionsFactory = new ActionFactory(context, version, module.playerConfig, 8);
		this.hasVideoContentFactory = new ServiceFactory(context, 28);
		this.deviceInfoFactory = new ConstantFactory(27);
		this.deferredSignalsFactory = new LinkedFactory(module.deferredSignals, context, 0);
		this.offlineRequestOptionsFactory = new ConstantFactory(26);
		this.appLifecycleEventFactory = new ServiceFactory(renderSettings, 24);
		this.storageActionFactory = new ServiceFactory(storage, 15);
		this.apogeeRequestHelperProvider = CachedProvider.of(new ServiceFactory(apogeeConfig, 10));
		this.sharedModelFactory = new ImpressionFactory(backgroundExecutor, defaultFactory, module.sharedModelConfig, measurementForId, showingHolder, this.apogeeRequestHelperProvider, apogeeConfig, module.modelStore, 3);
		// parent is the same object as module, so parent.x and module.x below name the same
		// fields.
		ParentComponent parent = this.module;
		this.contextActionFactory = new ServiceFactory(parent.context, 27);
		InstanceProvider appStateTrigger = InstanceProvider.ofNullable(onAppStateChangeTriggerProviderEndpoint);
		this.appStateTriggerFactory = new ServiceFactory(appStateTrigger, 17);
		this.idActivityFactory = new PairFactory(this.idGeneratorProvider, this.activityProvider, 29);
		ActivityHolder messageHolder = this.activityHolder;
		this.communicationMessageFactory = new ActionFactory(parent.messageBus, messageHolder, defaultFactory, 3);
		this.executeJsFactory = new ServiceFactory(parent.webViewSettings, 23);
		CachedProvider parentExecutor;
		// parentExecutor is assigned inside this argument list and holds
		// parent.backgroundExecutor. It is read again by storageAction and topicsAction.
		SettingsFactory redirectSettings = new SettingsFactory(parentExecutor = parent.backgroundExecutor, defaultFactory, this.measurementProvider, messageHolder, parent.clientInfo, 11);
		ServiceFactory activityService = new ServiceFactory(messageHolder, 22);
		ContextProvider parentContext;
		ActionFactory storageAction = new ActionFactory(parentContext = parent.context, parent.storage, parentExecutor, 2);
		PairFactory jsBridgeFactory = new PairFactory(messageHolder, parent.jsBridge, 25);
		ServiceFactory contextService = new ServiceFactory(parentContext, 12);
		ActionFactory versionAction = new ActionFactory(parentContext, messageHolder, parent.version, 7);
		// These locals exist only as entries in gmsgHandlers and are not kept as fields.
		ConstantFactory constantAction = new ConstantFactory(24);
		SettingsFactory topicsAction = new SettingsFactory(parent.scheduler, parentContext, parentExecutor, this.topicsApiFactory, messageHolder, 12);
		// Sized 39 and 1: thirty-nine addProvider calls and one addCollectionProvider call follow.
		// Two entries, instreamConfig and renderAction, come straight from the parent module
		// rather than from fields of this component.
		ProviderSetBuilder gmsgBuilder = ProviderSet.builder(39, 1);
		gmsgBuilder.addCollectionProvider(this.timingActionFactory);
		gmsgBuilder.addProvider(this.pingWebViewFactory);
		gmsgBuilder.addProvider(this.advertisingIdActionFactory);
		gmsgBuilder.addProvider(this.impressionOnCreativeFactory);
		gmsgBuilder.addProvider(this.instreamInstanceFactory);
		gmsgBuilder.addProvider(this.instreamFactory);
		gmsgBuilder.addProvider(this.instreamDelegateFactory);
		gmsgBuilder.addProvider(this.instreamAdDimensionFactory);
		gmsgBuilder.addProvider(this.skipOffsetFactory);
		gmsgBuilder.addProvider(this.instreamAdEmptyFactory);
		gmsgBuilder.addProvider(this.aheadRequestSessionFactory);
		gmsgBuilder.addProvider(this.featureNameFactory);
		gmsgBuilder.addProvider(this.placementIdFactory);
		gmsgBuilder.addProvider(this.omVersionFactory);
		gmsgBuilder.addProvider(this.renderFactory);
		gmsgBuilder.addProvider(this.measureWebVideoFactory);
		gmsgBuilder.addProvider(this.instreamEventFactory);
		gmsgBuilder.addProvider(this.videoDimensionsFactory);
		gmsgBuilder.addProvider(this.module.instreamConfig);
		gmsgBuilder.addProvider(this.hasVideoContentFactory);
		gmsgBuilder.addProvider(this.module.renderAction);
		gmsgBuilder.addProvider(this.deviceInfoFactory);
		gmsgBuilder.addProvider(this.deferredSignalsFactory);
		gmsgBuilder.addProvider(this.offlineRequestOptionsFactory);
		gmsgBuilder.addProvider(this.appLifecycleEventFactory);
		gmsgBuilder.addProvider(this.storageActionFactory);
		gmsgBuilder.addProvider(this.sharedModelFactory);
		gmsgBuilder.addProvider(this.contextActionFactory);
		gmsgBuilder.addProvider(this.appStateTriggerFactory);
		gmsgBuilder.addProvider(this.idActivityFactory);
		gmsgBuilder.addProvider(this.communicationMessageFactory);
		gmsgBuilder.addProvider(this.executeJsFactory);
		gmsgBuilder.addProvider(redirectSettings);
		gmsgBuilder.addProvider(activityService);
		gmsgBuilder.addProvider(storageAction);
		gmsgBuilder.addProvider(jsBridgeFactory);
		gmsgBuilder.addProvider(contextService);
		gmsgBuilder.addProvider(versionAction);
		gmsgBuilder.addProvider(constantAction);
		gmsgBuilder.addProvider(topicsAction);
		ProviderSet gmsgHandlers = gmsgBuilder.build();
		// gmsgRegistry is reachable only through gmsgDispatcherFactory.
		GmsgRegistryFactory gmsgRegistry = new GmsgRegistryFactory(parent.context, gmsgHandlers, this.timingProvider, parent.networkExecutor);
		this.webViewStateProvider = CachedProvider.of(new BundleFactory(parent.uiExecutor, parent.webViewFactory, this.activityHolder, this.activityProvider, 5));
		CachedProvider webViewState = CachedProvider.of(new StateFactory(this.webViewStateProvider, 9));
		// Sized 0 and 1: a single collection entry, webViewState.
		ProviderSetBuilder webViewBuilder = ProviderSet.builder(0, 1);
		webViewBuilder.addCollectionProvider(webViewState);
		ProviderSet webViewSet = webViewBuilder.build();
		CachedProvider webViewSignals = CachedProvider.of(new AggregateFactory(webViewSet, 7));
		VersionProvider parentVersion = parent.version;
		SchedulerProvider parentScheduler;
		// signalCollectorProvider, beginCreativeFactory, endCreativeProvider,
		// signalMeasurementProvider and idGeneratorProvider must all be assigned before this call.
		// parentScheduler is assigned inside the argument list and then reused by the click
		// handler.
		this.gmsgDispatcherFactory = new GmsgDispatcherFactory(this.signalCollectorProvider, parentVersion, this.beginCreativeFactory, this.contextWrapperFactory, this.endCreativeProvider, this.signalMeasurementProvider, parentScheduler = parent.scheduler, this.idGeneratorProvider, gmsgRegistry, this.activityHolder, webViewSignals);
		ClickHandlerFactory clickHandler = new ClickHandlerFactory(parent.context, this.gmsgDispatcherFactory, this.clickStateProvider, this.clickAssetsFactory, parentScheduler);
		// clickHandlerProvider feeds both clickSignal and appOpenClickProvider, so the two share
		// one click handler.
		this.clickHandlerProvider = CachedProvider.of(new PairFactory(clickHandler, parentScheduler, 22));
		CachedProvider clickSignal = CachedProvider.of(new ServiceFactory(this.clickHandlerProvider, 5));
		// Sized 5 and 2: five addProvider calls and two addCollectionProvider calls, the latter
		// for clientSignalFactory and bridgeSignalFactory.
		ProviderSetBuilder bridgeSignalsBuilder = ProviderSet.builder(5, 2);
		bridgeSignalsBuilder.addProvider(this.settingsSignalFactory);
		bridgeSignalsBuilder.addProvider(this.failedRequestSignalProvider);
		bridgeSignalsBuilder.addProvider(this.adConfigSignalProvider);
		bridgeSignalsBuilder.addCollectionProvider(this.clientSignalFactory);
		bridgeSignalsBuilder.addCollectionProvider(this.bridgeSignalFactory);
		bridgeSignalsBuilder.addProvider(this.refetchScionConfigFactory);
		bridgeSignalsBuilder.addProvider(clickSignal);
		ProviderSet bridgeSignals = bridgeSignalsBuilder.build();
		this.bridgeSignalsProvider = CachedProvider.of(new BridgeSetFactory(bridge, bridgeSignals, 1));
		ActivityWindowFactory activityWindow = new ActivityWindowFactory(activityOverride);
		CachedProvider defaultState = CachedProvider.of(ProviderChecks.DEFAULT_PROVIDER);
		CachedProvider htmlAd = this.htmlAdProvider;
		// Reads htmlAdProvider, measurementProvider and enableNonSkippableShowingFactory, all of
		// which are assigned earlier.
		this.adLoaderProvider = CachedProvider.of(new AdLoaderFactory(htmlAd, parent.version, this.enableNonSkippableShowingFactory, parent.viewRegistry, this.measurementProvider, activityWindow, defaultState, parent.uiExecutor, parent.lifecycleTracker, 4));
		this.adsConfigValueFactory = new AdsConfigValueFactory(androidAdsConfig);
		this.screenHelperFactory = new ScreenHelperFactory(activityOverride);
		this.bridgeValueFactory = new BridgeValueFactory(bridge);
		// Constructor arguments are positional. This renderer and recursiveRendererProvider take
		// similar inputs in a different order with different tags, so keep each order as written.
		// This one is registered under the key RecursiveRendererNative.
		RendererFactory recursiveRenderer = new RendererFactory(parent.clientInfo, this.adsConfigValueFactory, this.screenHelperFactory, this.bridgeValueFactory, htmlAd, this.activityContextProvider, 6);
		AbstractMap nativeRenderers = CollectionSupport.newMap(1);
		nativeRenderers.put("RecursiveRendererNative", recursiveRenderer);
		this.nativeRendererMap = new ProviderMap(nativeRenderers);
		// componentInstance wraps this component while the constructor is still running. Fields
		// assigned further down are still null at this point: autoRedirectProvider,
		// sessionInfoFactory, the network factories, sessionProvider and every per-format factory.
		// Anything that reads fields through this instance during construction sees those nulls.
		this.componentInstance = InstanceProvider.of(this.container);
		CachedProvider rendererMeasurement = this.measurementProvider;
		CachedProvider rendererConfig = parent.rendererConfig;
		// thirdPartyLoader and rtbLoader both take componentInstance, so they depend on this
		// component itself.
		CompositeFactory thirdPartyLoader = new CompositeFactory(rendererMeasurement, this.componentInstance, rendererConfig, 26);
		CachedProvider collector = this.signalCollectorProvider;
		CachedProvider adapterRegistry;
		ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(collector, adapterRegistry = parent.adapterRegistry, parent.mediationConfig, thirdPartyLoader);
		RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.apogeeRequestHelperProvider, parent.apogeeConfig);
		CompositeFactory rtbLoader = new CompositeFactory(rendererMeasurement, this.componentInstance, parent.version, 27);
		ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(collector, adapterRegistry, rtbAdapter, rtbLoader);
		// Two keys, ThirdPartyRenderer and RtbRendererNative. The two renderers share the
		// collector and adapterRegistry but differ in adapter and loader.
		AbstractMap thirdPartyRenderers = CollectionSupport.newMap(2);
		thirdPartyRenderers.put("ThirdPartyRenderer", thirdPartyRenderer);
		thirdPartyRenderers.put("RtbRendererNative", rtbRenderer);
		this.thirdPartyRendererMap = new ProviderMap(thirdPartyRenderers);
		// contextOnce and uiContext are reachable only through FirstPartyDependencies.
		OnceProvider contextOnce = OnceProviders.of(new CommandHandlerFactory(parent.context, 7));
		OnceProvider uiContext = OnceProviders.of(new PairFactory(contextOnce, parent.uiExecutor, 2));
		CachedProvider redirectExecutor;
		// redirectExecutor is assigned inside this argument list as parent.backgroundExecutor and
		// passed again to FirstPartyDependencies.
		this.banner3pAutoRedirectHelperProvider = CachedProvider.of(new CompositeFactory(parent.context, redirectExecutor = parent.backgroundExecutor, this.timingProvider, 1));
		StateFactory autoRedirectConfig = new StateFactory(parent.autoRedirectConfig, 23);
		CachedProvider redirectMeasurement = this.measurementProvider;
		CachedProvider metrics = this.metricsProvider;
		this.autoRedirectProvider = CachedProvider.of(new AutoRedirectFactory(redirectMeasurement, parent.lifecycleTracker, this.banner3pAutoRedirectHelperProvider, parent.version, metrics, autoRedirectConfig, parent.redirectTracker, 1));
		CachedProvider rendererState = CachedProvider.of(RendererState.FACTORY);
		ActivityHolder firstPartyHolder = this.activityHolder;
		// firstPartyLoader needs autoRedirectProvider, so auto redirect is built first.
		CachedProvider firstPartyLoader = CachedProvider.of(new AdLoaderFactory(firstPartyHolder, parent.rendererConfig, this.autoRedirectProvider, redirectMeasurement, parent.networkExecutor, parent.adServerConfig, parent.eventTracker, parent.adUnitConfig, rendererState, 0));
		// Fifteen positional arguments, several of the same provider type. Swapping two of the
		// same type would still compile, so match the order exactly.
		FirstPartyDependencies firstPartyDependencies = new FirstPartyDependencies(redirectMeasurement, uiContext, parent.lifecycleTracker, parent.version, metrics, firstPartyHolder, firstPartyLoader, this.autoRedirectProvider, redirectExecutor, parent.networkExecutor, parent.adServerConfig, parent.eventTracker, parent.adUnitConfig, rendererState, parent.redirectTracker);
		FirstPartyLoaderFactory firstPartyLoaderFactory = new FirstPartyLoaderFactory(firstPartyDependencies);
		FirstPartyRendererFactory firstPartyRendererFactory = new FirstPartyRendererFactory(firstPartyDependencies, firstPartyLoaderFactory);
		BundleFactory firstPartyRenderer = new BundleFactory(this.componentInstance, firstPartyRendererFactory, parent.firstPartyConfig, rendererState, 16);
		AbstractMap firstPartyRenderers = CollectionSupport.newMap(1);
		firstPartyRenderers.put("FirstPartyRenderer", firstPartyRenderer);
		ProviderMap firstPartyRendererMap = new ProviderMap(firstPartyRenderers);
		InstanceProvider parentClientInfo = parent.clientInfo;
		CachedProvider htmlAdForRenderers = this.htmlAdProvider;
		// This provider goes to rendererRegistry directly, separately from nativeRendererMap.
		CachedProvider recursiveRendererProvider = CachedProvider.of(new RendererFactory(parentClientInfo, this.screenHelperFactory, this.bridgeValueFactory, this.adsConfigValueFactory, parent.autoRedirectConfig, htmlAdForRenderers, 2));
		// The registry combines the native, third-party and first-party maps, the recursive
		// renderer and adsConfigHolder. All of them must be built before this call.
		CachedProvider rendererRegistry = CachedProvider.of(new SettingsFactory(this.nativeRendererMap, this.thirdPartyRendererMap, firstPartyRendererMap, recursiveRendererProvider, this.adsConfigHolder, 3));
		CachedProvider adLoader = this.adLoaderProvider;
		RendererSelectorFactory rendererSelector = new RendererSelectorFactory(parent.backgroundExecutor, rendererRegistry, htmlAdForRenderers, adLoader);
		// Needs bridgeSignalsProvider, adLoaderProvider, rendererRegistry and rendererSelector,
		// which are all assigned above.
		this.sessionInfoFactory = new SessionInfoFactory(parent.context, this.signalCollectorProvider, htmlAdForRenderers, this.bridgeSignalsProvider, adLoader, parent.eventTracker, rendererRegistry, parent.backgroundExecutor, this.activityContextProvider, this.timingProvider, rendererSelector);
		StateFactory sessionShowingState = new StateFactory(this.showingStateProvider, 7);
		CachedProvider sessionFailureSignal = CachedProvider.of(new SignalFactory(this.failedRequestTrackerProvider, 12));
		// Sized 2 and 0 for the showing-state and failure signals.
		ProviderSetBuilder sessionSignalsBuilder = ProviderSet.builder(2, 0);
		sessionSignalsBuilder.addProvider(sessionShowingState);
		sessionSignalsBuilder.addProvider(sessionFailureSignal);
		ProviderSet sessionSignals = sessionSignalsBuilder.build();
		this.sessionSignalsProvider = CachedProvider.of(new AggregateFactory(sessionSignals, 6));
		this.emptyInstance = InstanceProvider.EMPTY;
		NetworkContextFactory networkContext = new NetworkContextFactory(parent.context);
		this.networkConfigFactory = new NetworkConfigFactory(parent.networkSettings);
		ContextProvider networkContextProvider;
		// networkContextProvider is assigned inside this argument list and reused by
		// networkRequestFactory and networkRenderer.
		SettingsFactory networkSettingsFactory = new SettingsFactory(networkContextProvider = parent.context, parent.httpClient, this.networkConfigFactory, parent.requestQueue, parent.clock, 6);
		this.networkRequestFactory = new NetworkRequestFactory(networkContext, networkSettingsFactory, parent.clock, networkContextProvider, parent.version);
		NetworkMeasurementFactory networkMeasurement = new NetworkMeasurementFactory(this.measurementProvider);
		NetworkPipelineFactory networkPipeline = new NetworkPipelineFactory(networkMeasurement, networkSettingsFactory);
		RendererFactory networkRenderer = new RendererFactory(networkContextProvider, this.activityHolder, networkPipeline, parent.backgroundExecutor, this.clickStateProvider, this.timingProvider, 5);
		AbstractMap networkRenderers = CollectionSupport.newMap(1);
		networkRenderers.put("Network", networkRenderer);
		// The Network renderer is held in a ProducerMap, unlike the other renderer maps, which are
		// ProviderMaps.
		ProducerMap networkRendererMap = new ProducerMap(networkRenderers);
		StateFactory networkShowingState = new StateFactory(this.showingStateProvider, 6);
		CachedProvider networkFailureSignal = CachedProvider.of(new SignalFactory(this.failedRequestTrackerProvider, 14));
		CachedProvider versionSignals = CachedProvider.of(new RendererFactory(parent.context, this.activityHolder, parent.version, parent.scheduler, parent.videoConfig, parent.clock, 1));
		CachedProvider versionSignalState = CachedProvider.of(new StateFactory(versionSignals, 21));
		CachedProvider adConfigSignal = CachedProvider.of(new PairFactory(this.adConfigProvider, this.idStateProvider, 8));
		SignalFactory clientNetworkSignal = new SignalFactory(this.clientInfoProvider, 22);
		BridgeModuleFactory bridgeNetworkSignal = new BridgeModuleFactory(bridge, 11);
		SignalFactory scionNetworkSignal = new SignalFactory(this.scionConfigProvider, 28);
		NetworkInfoFactory networkInfo = new NetworkInfoFactory(parent.context, parent.deferredSignals);
		CachedProvider networkInfoSignal = CachedProvider.of(new ServiceFactory(networkInfo, 2));
		// Sized 6 and 2: six addProvider calls, plus the client and bridge signals as collection
		// entries.
		ProviderSetBuilder networkSignalsBuilder = ProviderSet.builder(6, 2);
		networkSignalsBuilder.addProvider(networkShowingState);
		networkSignalsBuilder.addProvider(networkFailureSignal);
		networkSignalsBuilder.addProvider(versionSignalState);
		networkSignalsBuilder.addProvider(adConfigSignal);
		networkSignalsBuilder.addCollectionProvider(clientNetworkSignal);
		networkSignalsBuilder.addCollectionProvider(bridgeNetworkSignal);
		networkSignalsBuilder.addProvider(scionNetworkSignal);
		networkSignalsBuilder.addProvider(networkInfoSignal);
		ProviderSet networkSignals = networkSignalsBuilder.build();
		// networkSignalList is shared by networkClientFactory and cachedRequest.
		SignalListFactory networkSignalList = new SignalListFactory(networkSignals);
		this.networkClientFactory = new NetworkClientFactory(networkRendererMap, networkSignalList);
		CachedProvider connectivityExecutor;
		ConnectivityFactory connectivity = new ConnectivityFactory(parent.context, connectivityExecutor = parent.backgroundExecutor);
		ConnectivityMonitorFactory connectivityMonitor = new ConnectivityMonitorFactory(connectivity);
		CachedProvider sessionCollector = this.signalCollectorProvider;
		ConnectivitySignalFactory connectivitySignal = new ConnectivitySignalFactory(connectivityMonitor, sessionCollector);
		ContextProvider cacheContext;
		// cacheContext is assigned inside this argument list and reused by the cache config
		// factory and cachedRequest.
		CacheFactory cache = new CacheFactory(cacheContext = parent.context, connectivityExecutor);
		BundleFactory cacheConfigFactory = new BundleFactory(cacheContext, parent.cacheConfig, parent.cacheStore, this.networkConfigFactory, 14);
		CacheEntryFactory cacheEntry = new CacheEntryFactory(cache, cacheConfigFactory);
		ActivityHolder sessionHolder = this.activityHolder;
		CachedRequestFactory cachedRequest = new CachedRequestFactory(networkSignalList, cacheEntry, sessionCollector, sessionHolder, parent.version, parent.clock, this.timingProvider, cacheContext);
		// The last step of the session chain. All thirteen inputs, including the handler registry,
		// session info, network client, connectivity signal and cached request, must be assigned
		// before this call.
		this.sessionProvider = CachedProvider.of(new SessionFactory(this.requestBuilderFactory, sessionHolder, sessionCollector, this.handlerRegistryFactory, this.sessionInfoFactory, this.sessionSignalsProvider, this.emptyInstance, this.networkRequestFactory, this.gmsgDispatcherFactory, this.networkClientFactory, this.activityContextProvider, connectivitySignal, cachedRequest, 2));
		// Each ad format below builds its own signal, bridge and state factories over the shared
		// clientInfoProvider, showingStateProvider, failedRequestTrackerProvider and bridge. No
		// factory instance is shared between formats.
		CachedProvider clientInfoSource = this.clientInfoProvider;
		this.bannerClientInfoFactory = new SignalFactory(clientInfoSource, 20);
		this.bannerSizeFactory = new IndexedFactory(18);
		CachedProvider showingStateSource = this.showingStateProvider;
		this.bannerStateFactory = new StateFactory(showingStateSource, 3);
		this.interstitialClientInfoFactory = new SignalFactory(clientInfoSource, 18);
		this.interstitialBridgeFactory = new BridgeModuleFactory(bridge, 5);
		this.interstitialActivityFactory = new ActivityReferenceFactory(activityOverride);
		this.interstitialStateFactory = new StateFactory(showingStateSource, 2);
		CachedProvider failedRequestTracker = this.failedRequestTrackerProvider;
		this.interstitialFailureProvider = CachedProvider.of(new SignalFactory(failedRequestTracker, 9));
		this.rewardedClientInfoFactory = new SignalFactory(clientInfoSource, 24);
		this.rewardedBridgeFactory = new BridgeModuleFactory(bridge, 1);
		this.rewardedStateFactory = new StateFactory(showingStateSource, 4);
		this.rewardedFailureProvider = CachedProvider.of(new SignalFactory(failedRequestTracker, 11));
		this.nativeClientInfoFactory = new SignalFactory(clientInfoSource, 25);
		this.nativeBridgeFactory = new BridgeModuleFactory(bridge, 4);
		this.nativeOptionsFactory = new BridgeModuleFactory(bridge, 10);
		this.nativeImageFactory = new IndexedFactory(21);
		this.nativeMediaFactory = new IndexedFactory(23);
		this.nativeAssetsFactory = new BridgeModuleFactory(bridge, 13);
		this.nativeStateProvider = CachedProvider.of(new StateFactory(showingStateSource, 5));
		this.nativeWebViewProvider = CachedProvider.of(new StateFactory(this.webViewStateProvider, 8));
		this.nativeFailureProvider = CachedProvider.of(new SignalFactory(failedRequestTracker, 13));
		this.nativeAdConfigProvider = CachedProvider.of(new PairFactory(this.adConfigProvider, this.idStateProvider, 10));
		this.appOpenClientInfoFactory = new SignalFactory(clientInfoSource, 21);
		this.appOpenBridgeFactory = new BridgeModuleFactory(bridge, 6);
		this.appOpenSizeFactory = new IndexedFactory(19);
		this.appOpenClickProvider = CachedProvider.of(new ServiceFactory(this.clickHandlerProvider, 6));
		SignalFactory appOpenClientSignal = new SignalFactory(clientInfoSource, 23);
		BridgeModuleFactory appOpenBridgeSignal = new BridgeModuleFactory(bridge, 12);
		// Sized 0 and 2: two collection entries and no single entries.
		ProviderSetBuilder appOpenSignalsBuilder = ProviderSet.builder(0, 2);
		appOpenSignalsBuilder.addCollectionProvider(appOpenClientSignal);
		appOpenSignalsBuilder.addCollectionProvider(appOpenBridgeSignal);
		ProviderSet appOpenSignals = appOpenSignalsBuilder.build();
		this.appOpenSignalsProvider = CachedProvider.of(new AggregateFactory(appOpenSignals, 5));
		this.queryBridgeFactory = new BridgeModuleFactory(bridge, 0);
		this.querySizeFactory = new IndexedFactory(24);
		this.queryOptionsFactory = new BridgeModuleFactory(bridge, 3);
		this.queryConfigFactory = new BridgeConfigFactory(bridge);
		this.queryRequestFactory = new BridgeModuleFactory(bridge, 7);
		this.queryScionConfigFactory = new SignalFactory(this.scionConfigProvider, 27);
		this.queryTimeoutFactory = new IndexedFactory(22);
		BridgeModuleFactory querySignal = new BridgeModuleFactory(bridge, 8);
		// Sized 0 and 1: only querySignal.
		ProviderSetBuilder querySignalsBuilder = ProviderSet.builder(0, 1);
		querySignalsBuilder.addCollectionProvider(querySignal);
		ProviderSet querySignals = querySignalsBuilder.build();
		this.querySignalsProvider = CachedProvider.of(new AggregateFactory(querySignals, 0));
	}
}
