package com.zenvemex.iycp.presentation;

import allergy.AllergyRemoteDataSource;
import android.app.Service;
import android.content.Context;
import app.android.AndroidEnvironment;
import app.android.NetworkAddresses;
import app.android.PreferencesStoreFactory;
import app.android.TextCodec;
import app.android.UrlBuilder;
import app.android.UrlBuilderFactory;
import app.appointment.AppointmentFormLoader;
import app.appointment.AppointmentListLoader;
import app.appointment.AppointmentSaver;
import app.appointment.AppointmentSaverFactory;
import app.appointment.BookingLoader;
import app.appointment.CachedListFactory;
import app.appointment.CachedListInjector;
import app.appointment.CallbackDispatcher;
import app.appointment.CategoryPageLoader;
import app.appointment.ChildrenFetcher;
import app.appointment.ChildrenFetcher2;
import app.appointment.ChildrenFetcherFactory;
import app.appointment.ChildrenFetcherFactory2;
import app.appointment.CountAdapter;
import app.appointment.CountAdapterFactory;
import app.appointment.CountLoader;
import app.appointment.CountLoaderFactory;
import app.appointment.DetailsLoader;
import app.appointment.DetailsLoaderFactory;
import app.appointment.DetailsLoaderInjector;
import app.appointment.DoctorListFactory;
import app.appointment.DoctorListLoader;
import app.appointment.DoctorSlotLoader;
import app.appointment.DocumentDataLoader;
import app.appointment.DocumentDataLoaderFactory;
import app.appointment.EntryUpdater;
import app.appointment.ExternalQueryLoader;
import app.appointment.FilteredSlotLoader;
import app.appointment.FilteredSlotLookupFactory;
import app.appointment.FilteredSlotLookupInjector;
import app.appointment.FilteredSlotLookupService;
import app.appointment.ItemListLoaderInjector;
import app.appointment.ListReplacer;
import app.appointment.MapLoader;
import app.appointment.MapSaver;
import app.appointment.NodeRemover;
import app.appointment.PetitionDetailLoader;
import app.appointment.PetitionLoader;
import app.appointment.PetitionRemover;
import app.appointment.PetitionRemoverFactory;
import app.appointment.PetitionSyncer;
import app.appointment.ReportCreator;
import app.appointment.ReportCreatorFactory;
import app.appointment.SectionDefaults;
import app.appointment.SectionDefaultsFactory;
import app.appointment.SectionDefaultsInjector;
import app.appointment.SectionsLoader;
import app.appointment.SiblingFetcher;
import app.appointment.SiblingFetcherFactory;
import app.appointment.AppointmentFormLoaderFactory;
import app.appointment.SlotLoaderInjector;
import app.appointment.SlotLookupFactory;
import app.appointment.SlotLookupInjector;
import app.appointment.SlotLookupService;
import app.appointment.SlotsLoader;
import app.appointment.SlotsLoaderFactory;
import app.appointment.SlotsLoaderInjector;
import app.appointment.SyncServiceFactory;
import app.appointment.TreeUpdater;
import app.appointment.ValidationRunner;
import app.article.data.ArticleListRepository;
import app.article.data.ArticleRepositoryProvider;
import app.article.data.RemoteArticleFetcher;
import app.booking.DateChooser;
import app.booking.Repository;
import app.booking.ResultCoordinator;
import app.booking.Submitter;
import app.cache.AccessorModule;
import app.cache.DaoAccessor;
import app.cache.EpisodeRepository;
import app.cache.EpisodeStore;
import app.callback.PresenterCallbacks;
import app.camera.CameraHandler;
import app.cart.PageSourceProvider;
import app.clinical.ConfirmTask;
import app.clinical.ConfirmTaskBinder;
import app.clinical.ConfirmTaskFactory;
import app.clinical.DataLoadTask;
import app.clinical.NoteSaveTask;
import app.clinical.NoteSaveTaskBinder;
import app.clinical.NoteSaveTaskFactory;
import app.clinical.RecordAnalyzer;
import app.clinical.RecordAnalyzerFactory;
import app.clinical.RecordAnalyzerInjector;
import app.clinical.RecordSaverFactory;
import app.clinical.RecordSaverInjector;
import app.clinical.RecordSyncer;
import app.clinical.RecordSyncerFactory;
import app.clinical.RecordSyncerInjector;
import app.clinical.SaveTask;
import app.clinical.SaveTaskBinder;
import app.clinical.StatusUpdaterInjector;
import app.clinical.StatusUpdaterFactory;
import app.clinical.StatusUpdater;
import app.clinical.SubmitTask;
import app.clinical.SubmitTaskBinder;
import app.clinical.SubmitTaskFactory;
import app.clinical.TemplateSaveTask;
import app.clinical.TemplateSaveTaskBinder;
import app.clinical.TemplateSaveTaskFactory;
import app.configuration.ConfigurationApi;
import app.configuration.ConfigurationRepository;
import app.consultation.DetailPresenter;
import app.consultation.PhoneCallPresenter;
import app.consultation.PresenterHolder;
import app.consultation.ScreenController;
import app.context.ContextModule;
import app.data.Session;
import app.data.mapper.OrderMapper;
import app.data.mapper.OrderMapperFactory;
import app.di.CasiopeaDatabaseProvider;
import app.di.CasiopeaFilterDatabaseProvider;
import app.di.CasiopeaPetitionElementsDatabaseProvider;
import app.di.ClipboardEntryDatabaseProvider;
import app.di.CypheredFileDatabaseProvider;
import app.di.DatabaseModule;
import app.di.FileResponsesDatabaseProvider;
import app.di.OnePerSessionDatabaseProvider;
import app.di.QisDatabaseProvider;
import app.di.RemoteSourceV4Provider;
import app.di.RemoteSourceW4Provider;
import app.di.ScribeDataDatabaseProvider;
import app.di.SecondaryHelperProvider;
import app.di.SessionIndependentDatabaseProvider;
import app.discharge.ProgressTracker;
import app.events.AnalyticsTracker;
import app.events.ContentRepository;
import app.events.EventListener;
import app.events.FileManager;
import app.events.ItemProvider;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.events.StringEncoder;
import app.events.ThreadExecutor;
import app.filter.EpisodeFilterHandler;
import app.flow.EpisodeFlow;
import app.form.DataSourceActionRunner;
import app.form.DataSourceActionRunnerFactory;
import app.form.DataSourceBatchRunner;
import app.form.DataSourceBatchRunnerFactory;
import app.form.ExtendedFetcher;
import app.form.ExtendedFetcherFactory;
import app.form.FetchScheduler;
import app.form.FetchSchedulerFactory;
import app.form.FormDataCache;
import app.form.FormDataCacheFactory;
import app.form.FormDataCacheInjector;
import app.form.FormDataLoader;
import app.form.AssociatedProcessLoader;
import app.form.AssociatedProcessLoaderFactory;
import app.form.AssociatedProcessLoaderInjector;
import app.form.FormPhotoSender;
import app.form.LookupLoader;
import app.form.LookupLoaderFactory;
import app.form.ParallelFormLoader;
import app.form.ParallelFormLoaderFactory;
import app.form.ParallelFormLoaderInjector;
import app.form.PatientDataLoader;
import app.form.PatientDataLoaderFactory;
import app.form.PetitionListLoader;
import app.form.ProfileUpdater;
import app.form.ProfileUpdaterFactory;
import app.form.ProfileUpdaterInjector;
import app.form.SurgeryChecklistLoader;
import app.form.SurgeryChecklistLoaderFactory;
import app.form.parser.FormParser;
import app.form.parser.FormParserFactory;
import app.form.ui.ItemVisibilityController;
import app.gallery.upload.RemoteClient;
import app.gallery.upload.UploadRepository;
import app.gateway.CacheGateway;
import app.gateway.FileGateway;
import app.gateway.PreferencesGateway;
import app.gateway.RecordListGateway;
import app.gateway.RecordListGatewayFactory;
import app.gateway.ReportGateway;
import app.gateway.ReportListGateway;
import app.gateway.ReportListGatewayFactory;
import app.gateway.ResultGateway;
import app.gateway.ResultGatewayFactory;
import app.gateway.SearchGateway;
import app.gateway.SearchGatewayFactory;
import app.gateway.SyncRepository;
import app.gateway.TokenGateway;
import app.io.ByteSink;
import app.linedetail.LineDetailRemoteSource;
import app.linedetail.LineDetailRepository;
import app.loader3.ContentLoader;
import app.loader3.ContentLoaderFactory;
import app.loader3.RecordLoaderFactory;
import app.login.ActionRunner;
import app.login.BiometricAuthenticator;
import app.mapper.AddressMapper;
import app.mapper.AppointmentMapper;
import app.mapper.ConsultMapper;
import app.mapper.DoctorMapper;
import app.mapper.DocumentMapper;
import app.mapper.PrescriptionCacheMapper;
import app.mapper.EncounterMapper;
import app.mapper.FormDraftMapper;
import app.mapper.MapperInjector;
import app.mapper.MapperModule;
import app.mapper.NoteMapper;
import app.mapper.OperatingRoomMapper;
import app.mapper.PatientMapper;
import app.mapper.RecordMapper;
import app.mapper.RehabMapper;
import app.mapper.ScheduleMapper;
import app.mapper.SelectionMapper;
import app.mapper2.PersonMapper;
import app.mapper2.PersonMapperFactory;
import app.mapper2.ServiceMapper;
import app.mapper2.TheaterMapper;
import app.mapper2.TheaterMapperFactory;
import app.model.PetitionRepository;
import app.model.PetitionSync;
import app.model3.DataSource;
import app.model3.TextFormatter;
import app.notification.SyncTriggerFactory;
import app.petition.data.ApiService;
import app.petition.data.CachedLoaderFactory;
import app.petition.data.ChangeBroadcaster;
import app.petition.data.DetailQueryService;
import app.petition.data.FilterFactory;
import app.petition.data.ItemListService;
import app.petition.data.ItemQueryFactory;
import app.petition.data.ItemQueryService;
import app.petition.data.ItemSource;
import app.petition.data.ListFilter;
import app.petition.data.ListQueryService;
import app.petition.data.ListSaveService;
import app.petition.data.LoadTaskFactory;
import app.petition.data.LoadTaskRunner;
import app.petition.data.LoaderInjector;
import app.petition.data.OptionLoader;
import app.petition.data.PetitionVoider;
import app.petition.data.PetitionVoiderFactory;
import app.petition.data.PharmacologyLoader;
import app.petition.data.PrescriptionSaver;
import app.petition.data.DurationFrequencyLoader;
import app.petition.data.PrescriptionSubmitter;
import app.petition.data.ProtocolFetchApi;
import app.petition.data.ProtocolLoader;
import app.petition.data.ProtocolSubmitter;
import app.petition.data.QueryRunner;
import app.petition.data.RecordService;
import app.petition.data.RecordStore;
import app.petition.data.SearchFactory;
import app.petition.data.SessionClearer;
import app.petition.data.SessionLoader;
import app.petition.data.SessionLoaderFactory;
import app.petition.data.TextSearcher;
import app.petition.data.TypedLoader;
import app.petition.data.TypedLoaderFactory;
import app.petition.data.UiHandler;
import app.prescription.AuthDataStore;
import app.prescription.ClipboardSync;
import app.prescription.ContentFileManager;
import app.prescription.ExpiryTracker;
import app.prescription.FileRecordStore;
import app.prescription.ListCache;
import app.prescription.MedicalRouteFileStore;
import app.prescription.PrescriptionLocalDataSource;
import app.prescription.ProfileRepository;
import app.prescription.StorageEventListener;
import app.prescription2.ItemSelectionPresenter;
import app.recording.RecorderInjector;
import app.recording.RecordingFactory;
import app.records.ActionPoster;
import app.records.FilteredListLoaderFactory;
import app.records.IdentifierLoader;
import app.records.PatientFinder;
import app.records.PatientFinderFactory;
import app.records.RecordSubmitter;
import app.records.RemoteCallRunner;
import app.records.RetrySearch;
import app.records.SearchRunner;
import app.records.SimpleRemoteRunner;
import app.records.UploadRunner;
import app.rehabilitation.RehabilitationConfirmationApi;
import app.rehabilitation.RehabilitationConfirmationDelegate;
import app.remote.AttachmentUploader;
import app.remote.DailyLogWriter;
import app.remote.DateListLoader;
import app.remote.DocumentListLoader;
import app.remote.FileDownloader;
import app.remote.IdLoader;
import app.remote.ItemDeleter;
import app.remote.ItemSyncRunner;
import app.remote.KeyLoader;
import app.remote.OfflineSaver;
import app.remote.PairQueryRunner;
import app.remote.QueryLoader;
import app.remote.SyncCoordinator;
import app.remote.UrlResolver;
import app.remote2.TemplateListFetcher;
import app.remote2.TemplateRepository;
import app.repository.AccountGateway;
import app.repository.AnalyticsLogger;
import app.repository.AnalyticsModule;
import app.repository.AssetListLoader;
import app.repository.AssetListLoaderFactory;
import app.repository.AuthLocalDataSource;
import app.repository.AuthLocalDataSourceFactory;
import app.repository.AuthRepository;
import app.repository.BiometricPromptFactory;
import app.repository.BiometricPromptTimer;
import app.repository.AuthRepositoryFactory;
import app.repository.CachedListRepository;
import app.repository.CachedRepository;
import app.repository.CachedClinicalRepository;
import app.repository.CachedClinicalRepositoryFactory;
import app.repository.CachedTextRepository;
import app.repository.CachedValueRepository;
import app.repository.CachedValueRepositoryFactory;
import app.repository.CachingCenterRepository;
import app.repository.CachingCenterRepositoryFactory;
import app.repository.CatalogRepositoryFactory;
import app.repository.CategorySections;
import app.repository.CategoryTreeFetcher;
import app.repository.CenterItemFetcher;
import app.repository.CenterListRepository;
import app.repository.CenterPreferences;
import app.repository.CenterPreferencesFactory;
import app.repository.CenterRepository;
import app.repository.CenterRepositoryFactory;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.ClinicalDataSync;
import app.repository.ClinicalRepository;
import app.repository.ClinicalRepositoryFactory;
import app.repository.CombinedItemRepository;
import app.repository.ContactStoreWrapper;
import app.repository.DataRepository;
import app.repository.DelegatingRepository;
import app.repository.DependencyInjector;
import app.repository.DescriptorService;
import app.repository.DocumentFetchRouter;
import app.repository.DocumentRepository;
import app.repository.CachedPatientRepository;
import app.repository.EnumListProvider;
import app.repository.AttachmentListProvider;
import app.repository.AttachmentListProviderFactory;
import app.repository.FetchRepositoryFactory;
import app.repository.FieldPermissionService;
import app.repository.FilterDaoModule;
import app.repository.FilterDataSourceFactory;
import app.repository.FilterLocalDataSource;
import app.repository.FilterLocalSource;
import app.repository.SearchFilterLocalSource;
import app.repository.SearchFilterLocalSourceFactory;
import app.repository.FilterRepository;
import app.repository.FormStorage;
import app.repository.FormStorageFactory;
import app.repository.GatewayFactory;
import app.repository.PageStoreWrapperFactory;
import app.repository.ItemListRepository;
import app.repository.ItemLocalDataSource;
import app.repository.ItemLocalSource;
import app.repository.ItemProviderFactory;
import app.repository.ItemProviderModule;
import app.repository.ItemRemoteRepository;
import app.repository.ItemRepository;
import app.repository.ItemService;
import app.repository.ListCacheStore;
import app.repository.ListDataSource;
import app.repository.ListDataSourceFactory;
import app.repository.EnumListProviderFactory;
import app.repository.ListQueryFacade;
import app.repository.ListRepository;
import app.repository.CenterListRepositoryFactory;
import app.repository.ListingService;
import app.repository.LocalCacheFactory;
import app.repository.LocalCacheStore;
import app.repository.LocalCenterSource;
import app.repository.LocalDaoModule;
import app.repository.LocalDataSourceFactory;
import app.repository.LocalEntryRepository;
import app.repository.LocalTypeFilterRepository;
import app.repository.LocalEntryRepositoryFactory;
import app.repository.LocalItemDataSourceFactory;
import app.repository.DataRepositoryFactory;
import app.repository.LocalRepositoryFactory;
import app.repository.LocalSettingsStore;
import app.repository.LocalSourceFactory;
import app.repository.LocalSettingsStoreFactory;
import app.repository.MainRepository;
import app.repository.ModelFactory;
import app.repository.NoteRepository;
import app.repository.NoteSyncRepository;
import app.repository.DocumentFetchRouterFactory;
import app.repository.PageStoreWrapper;
import app.repository.PatientRepository;
import app.repository.PermissionGate;
import app.repository.PetitionDataFacade;
import app.repository.PetitionListRepository;
import app.repository.PreferenceFlagStore;
import app.repository.PreferenceFlagStoreFactory;
import app.repository.PreferenceSessionStore;
import app.repository.PrescriptionStorageFactory;
import app.repository.ProfileGateway;
import app.repository.ProviderFactory;
import app.repository.QueryClientFactory;
import app.repository.RecordCoordinator;
import app.repository.RecordRepository;
import app.repository.ReferenceRepository;
import app.repository.RemoteAccountRepository;
import app.repository.RemoteAccountRepositoryFactory;
import app.repository.RemoteApiGateway;
import app.repository.RemoteConsultationSource;
import app.repository.RemoteDataRepository;
import app.repository.RemoteFormRepository;
import app.repository.RemoteDataSourceFactory;
import app.repository.RemoteEntryRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RemoteItemApi;
import app.repository.RemoteItemDataSource;
import app.repository.RemoteItemDataSource2;
import app.repository.RemoteItemDataSourceFactory;
import app.repository.RemoteListDataSource;
import app.repository.RemoteAllergyDataSource;
import app.repository.RemoteListDataSourceFactory;
import app.repository.RemoteListFactory;
import app.repository.RemoteListLoader;
import app.repository.RemoteUnitListLoader;
import app.repository.RemoteDoctorListLoader;
import app.repository.RemoteListLoaderFactory;
import app.repository.RemoteListRepository;
import app.repository.RemoteMapFetcher;
import app.repository.RemoteObservationSource;
import app.repository.RemoteQueryClient;
import app.repository.RemoteRecordGateway;
import app.repository.RemoteReportSource;
import app.repository.RemoteInterconsultationSource;
import app.repository.RemoteRepositoryFactory;
import app.repository.RemoteSaver;
import app.repository.RemoteScheduleClient;
import app.repository.RemoteServiceFactory;
import app.repository.CenterItemFetcherFactory;
import app.repository.ReportRepository;
import app.repository.ReportSourceFactory;
import app.repository.ReportTypeProviderFactory;
import app.repository.ReportTypeProvider;
import app.repository.RepositoryFacade;
import app.repository.RepositoryFacadeFactory;
import app.repository.RepositoryFactory;
import app.repository.CachedPatientRepositoryFactory;
import app.repository.RemoteFormRepositoryFactory;
import app.repository.RepositoryInjector;
import app.repository.ListingServiceFactory;
import app.repository.RequestFilter;
import app.repository.RequestHeaderFactory;
import app.repository.ResourceTextProviderFactory;
import app.repository.ResourceTextProvider;
import app.repository.ResponseRepository;
import app.repository.ResponseStore;
import app.repository.ResponseStoreFactory;
import app.repository.ResponseStoreInjector;
import app.repository.ResultService;
import app.repository.RoomLocalDataSource;
import app.repository.RoomRepositoryFactory;
import app.repository.MainRepositoryFactory;
import app.repository.ScreenRouter;
import app.repository.ScribeLocalRepository;
import app.repository.ScribeTempStore;
import app.repository.SecretProvider;
import app.repository.SecretProviderFactory;
import app.repository.SectionProviderFactory;
import app.repository.SectionServiceLoader;
import app.repository.ServiceCatalog;
import app.repository.ServiceCatalogFactory;
import app.repository.SessionRepository;
import app.repository.SessionRepositoryFactory;
import app.repository.SessionRepositoryWrapper;
import app.repository.SettingsRepository;
import app.repository.SettingsRepositoryFactory;
import app.repository.SpecialtyDataRouter;
import app.repository.StoreFieldSetters;
import app.repository.SyncDelegate;
import app.repository.SectionProviderModule;
import app.repository.TaskCountStore;
import app.repository.TempStoreFactory;
import app.repository.TemplateStore;
import app.repository.TmpPrescriptionStorage;
import app.repository.TrackingForwarder;
import app.repository.TreatmentSource;
import app.repository.PatientRepositoryFactory;
import app.repository.UserPreferences;
import app.repository.UserPreferencesFactory;
import app.repository.UserRemoteFactory;
import app.repository.UserServiceWrapper;
import app.repository.WhitelistRegistrar;
import app.repository.WhitelistRegistrarFactory;
import app.scribe.ScribeFormRepository;
import app.scribe.ScribeFormRepositoryBinder;
import app.scribe.ScribeFormRepositoryFactory;
import app.scribe.ScribeRequests;
import app.scribe.ScribeRequestsBinder;
import app.scribe.ScribeRequestsFactory;
import app.sync.ItemRemover;
import app.sync2.OfflineApi;
import app.sync2.OfflineDataSource;
import app.sync3.DocumentUpdater;
import app.sync3.PageLoader;
import app.sync3.SearchService;
import app.sync3.SearchServiceFactory;
import app.task.DeleteTask;
import app.task.FirstTask;
import app.task.UpdateTask;
import app.threading.MainThreadExecutor;
import app.threading.NewThreadExecutor;
import app.ui.ApplicationInitializer;
import app.ui.HttpClientConfigurer;
import app.ui2.ScreenSecurityHelper;
import app.ui2.TextExporter;
import app.ui4.CoordinatorInjector;
import app.ui4.ViewCoordinator;
import app.upload.UploadManager;
import app.usecase.AccountSyncer;
import app.usecase.AcknowledgeAction;
import app.usecase.ActionDispatcher;
import app.usecase.MupActionDispatcher;
import app.usecase.ActionSubmitter;
import app.usecase.BlogFeedReaderFactory;
import app.usecase.AssignmentLoader;
import app.usecase.AttachmentValidatorFactory;
import app.usecase.AttachmentValidator;
import app.usecase.AuthRetrySubmitter;
import app.usecase.AuthRetrySubmitterFactory;
import app.usecase.Authenticator;
import app.usecase.AuthenticatorFactory;
import app.usecase.BatchUpdater;
import app.usecase.BindingHelper;
import app.usecase.ProcedureSubmitterInjector;
import app.usecase.BiometricLoader;
import app.usecase.BlogFeedReader;
import app.usecase.BooleanQuery;
import app.usecase.BundleLoader;
import app.usecase.CaseLookup;
import app.usecase.CategoryFilter;
import app.usecase.ChecklistLoader;
import app.usecase.ChecklistLoaderFactory;
import app.usecase.ClearTaskFactory;
import app.usecase.NotifierFactory;
import app.usecase.ConfigUpdater;
import app.usecase.ConfigWriter;
import app.usecase.ConfirmationService;
import app.usecase.ConsentSaver;
import app.usecase.CreateTaskFactory;
import app.usecase.CurrentUserLoader;
import app.usecase.DataLoader;
import app.usecase.DataLoaderFactory;
import app.usecase.DeleteCommand;
import app.usecase.ReportContentLoader;
import app.usecase.NoteFormLoader;
import app.usecase.DetailRequester;
import app.usecase.DocumentCreator;
import app.usecase.MedicalObjectDocumentCreator;
import app.usecase.DocumentLoader;
import app.usecase.DocumentSaverFactory;
import app.usecase.DocumentSync;
import app.usecase.EnabledChecker;
import app.usecase.EntityLoader;
import app.usecase.EntityLoaderFactory;
import app.usecase.EntryLoader;
import app.usecase.EntryLoaderFactory;
import app.usecase.EntrySubmitter;
import app.usecase.EntrySubmitterFactory;
import app.usecase.EpisodeLoader;
import app.usecase.EpisodeLoaderFactory;
import app.usecase.EventPublisher;
import app.usecase.ExistenceQuery;
import app.usecase.ExistsQuery;
import app.usecase.ExpirationChecker;
import app.usecase.ExportService;
import app.usecase.ExternalListFetcher;
import app.usecase.FlagChecker;
import app.usecase.FlagFetcher;
import app.usecase.FlagLoader;
import app.usecase.FlagSaver;
import app.usecase.FlagSaver2;
import app.usecase.FlagSetter;
import app.usecase.FlagWriter;
import app.usecase.FormFactory;
import app.usecase.FormInjector;
import app.usecase.HolderLoader;
import app.usecase.ItemListByDateLoader;
import app.usecase.ItemListByDateLoaderFactory;
import app.usecase.ValoratorUserLoader;
import app.usecase.DischargeReasonLoader;
import app.usecase.ItemPersister;
import app.usecase.ItemPreviewLoader;
import app.usecase.ItemResolver;
import app.usecase.ItemSelector;
import app.usecase.ItemsLoader;
import app.usecase.KeyProcessor;
import app.usecase.LaunchNavigator;
import app.usecase.ListFetcherFactory;
import app.usecase.SectionUserLoader;
import app.usecase.NoteVisibilityLoader;
import app.usecase.HistoryLoader;
import app.usecase.SecondaryDiagnosisLoader;
import app.usecase.PatientSearchLoader;
import app.usecase.SecondaryDiagnosisLoaderFactory;
import app.usecase.ListModuleFactory;
import app.usecase.RecordUpdaterFactory;
import app.usecase.ListingLoader;
import app.usecase.LoadCaseCommand;
import app.usecase.LoaderFactory;
import app.usecase.ProfileSessionLoaderFactory;
import app.usecase.LocalDataClearer;
import app.usecase.LoginRecorder;
import app.usecase.LoginUseCase;
import app.usecase.LookupService;
import app.usecase.LookupTaskFactory;
import app.usecase.ModeSwitcher;
import app.usecase.ModeSwitcherFactory;
import app.usecase.ModeSwitcherInjector;
import app.usecase.NameAvailabilityChecker;
import app.usecase.NamedListLoader;
import app.usecase.NamedListLoaderFactory;
import app.usecase.NoteSaver;
import app.usecase.NotesLoader;
import app.usecase.Notifier;
import app.usecase.NotifyAction;
import app.usecase.NotifyFlagStore;
import app.usecase.ObjectDeleter;
import app.usecase.ObjectLoader;
import app.usecase.SelectedCenterLoader;
import app.usecase.ObjectLoaderFactory;
import app.usecase.ObjectRemover;
import app.usecase.ObjectUpdater;
import app.usecase.ObjectUpdaterFactory;
import app.usecase.OldRecordsCleaner;
import app.usecase.OrderSubmitter;
import app.usecase.PartialResultLoader;
import app.usecase.PartialResultLoaderFactory;
import app.usecase.PatientReportLoader;
import app.usecase.PatientTypeLoader;
import app.usecase.PinSaver;
import app.usecase.PinSaverFactory;
import app.usecase.PinValidator;
import app.usecase.PreferenceLoader;
import app.usecase.PreferenceRefresher;
import app.usecase.PreferenceSaver;
import app.usecase.PreferenceSaverFactory;
import app.usecase.PreferenceUpdater;
import app.usecase.PreferenceWriter;
import app.usecase.PreferenceWriterFactory;
import app.usecase.PrefsFactory;
import app.usecase.ProfileFetcherInjector;
import app.usecase.ProcedureSubmitter;
import app.usecase.ProcedureSubmitterFactory;
import app.usecase.ProfileFetcher;
import app.usecase.ProfileSaver;
import app.usecase.ProfileSessionLoader;
import app.usecase.LaunchNavigatorFactory;
import app.usecase.BundleLoaderFactory;
import app.usecase.ExportServiceFactory;
import app.usecase.PreferenceRefresherFactory;
import app.usecase.QueryTaskFactory;
import app.usecase.RecordCreator;
import app.usecase.RecordDeleter;
import app.usecase.RecordListLoader;
import app.usecase.RecordListLoaderFactory;
import app.usecase.AnesthesiaReportLoader;
import app.usecase.CompanionUpdater;
import app.usecase.RecordNavigator;
import app.usecase.RecordUpdater;
import app.usecase.NursingTaskUpdater;
import app.usecase.RecordsLoader;
import app.usecase.ReminderScheduler;
import app.usecase.RemoteCaller;
import app.usecase.RemoteFetcher;
import app.usecase.LoginRecorderFactory;
import app.usecase.ReportAssembler;
import app.usecase.ReportDispatcher;
import app.usecase.ReportFactory;
import app.usecase.ReportLoader;
import app.usecase.CovidIndicatorLoader;
import app.usecase.ReportModule;
import app.usecase.HolderLoaderFactory;
import app.usecase.ReportSender;
import app.usecase.NormalReportLoader;
import app.usecase.NormalReportLoaderFactory;
import app.usecase.ReportSubmitterFactory;
import app.usecase.RequestLoader;
import app.usecase.ReservationDetailsLoader;
import app.usecase.ResultRouter;
import app.usecase.ResultsFactory;
import app.usecase.RouteDispatcher;
import app.usecase.RouterFactory;
import app.usecase.ScheduledTaskService;
import app.usecase.ScribeFlagSaver;
import app.usecase.ScribeFlagSaverFactory;
import app.usecase.ScribeFlagSaverInjector;
import app.usecase.SelectionRestorerFactory;
import app.usecase.SelectModuleFactory;
import app.usecase.SelectionRestorer;
import app.usecase.ServiceHolder;
import app.usecase.ServiceRouter;
import app.usecase.ServiceSubmitter;
import app.usecase.ServiceSubmitterFactory;
import app.usecase.PinSaverInjector;
import app.usecase.SessionCloser;
import app.usecase.LoginUseCaseFactory;
import app.usecase.ExternalConsultationCallManager;
import app.usecase.SessionRefresher;
import app.usecase.SessionRequestRunner;
import app.usecase.SessionStateChecker;
import app.usecase.SessionTaskFactory;
import app.usecase.ReportContentLoaderFactory;
import app.usecase.SettingSaver;
import app.usecase.SettingSaverFactory;
import app.usecase.SettingWriter;
import app.usecase.SettingsLoader;
import app.usecase.SettingsSaver;
import app.usecase.ShiftReportBuilder;
import app.usecase.ShiftReportBuilderFactory;
import app.usecase.SingleItemLoader;
import app.usecase.SmsCodeVerifier;
import app.usecase.StateCheckTaskFactory;
import app.usecase.StateSaver;
import app.usecase.StatusChecker;
import app.usecase.StepFactory;
import app.usecase.StringFetcher;
import app.usecase.StringFetcherFactory;
import app.usecase.StringLoader;
import app.usecase.StudyRequestDispatcher;
import app.usecase.StudyRequestDispatcherFactory;
import app.usecase.StudyRequester;
import app.usecase.SubmitCommand;
import app.usecase.SubmitCommandFactory;
import app.usecase.SubmitService;
import app.usecase.SummaryLoader;
import app.usecase.SurgeryRoomLoader;
import app.usecase.SurgeryRoomLoaderFactory;
import app.usecase.ItemPersisterFactory;
import app.usecase.TaskFactoryModule;
import app.usecase.TaskLauncher;
import app.usecase.TaskListLoader;
import app.usecase.TokenFetcher;
import app.usecase.TransferFactory;
import app.usecase.UpdateCommand;
import app.usecase.UseCaseFactory;
import app.usecase.UserFetcher;
import app.usecase.UserLoaderFactory;
import app.usecase.UserTaskFactory;
import app.usecase.ValidatedAction;
import app.usecase.ValidityChecker;
import app.usecase.ValueLoader;
import app.usecase.CaseLoader;
import app.usecase.CaseLoaderFactory;
import app.usecase.ValueModule;
import app.usecase.ValueUpdater;
import app.usecase.ValueWriter;
import app.usecase.ValuesLoader;
import app.usecase.VisitDetailsSubmitter;
import app.util2.ChecklistStatusBuilder;
import app.util2.DataFetcher;
import app.util2.DataSourceInjector;
import app.util2.FormDataSource;
import app.util2.FormValueBuilder;
import app.util2.IntegrityChecker;
import app.util2.ListConverter;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;
import app.util2.Validator;
import app.util2.VisibilityChecker;
import com.zenvemex.iycp.data.ClipboardEntryDatabase;
import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.CypheredFileDatabase;
import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;
import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.data.local_data_source.QisDatabase;
import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;
import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;
import com.zenvemex.iycp.data.remote_data_source.AccountMapper;
import com.zenvemex.iycp.data.remote_data_source.AdmissionMapper;
import com.zenvemex.iycp.data.remote_data_source.AlertMessageBuilder;
import com.zenvemex.iycp.data.remote_data_source.AlertParserFactory;
import com.zenvemex.iycp.data.remote_data_source.AnalyticReportMapper;
import com.zenvemex.iycp.data.remote_data_source.AnalyticReportMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.ApiCaller;
import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.ApiRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.AreaMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.AreaResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.SectionMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.AuthRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.AuthRemoteDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.AuthSessionRefresher;
import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.ChemotherapyBagRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.ChemotherapyBagService;
import com.zenvemex.iycp.data.remote_data_source.ClientUpdateChecker;
import com.zenvemex.iycp.data.remote_data_source.ClientUpdateRequester;
import com.zenvemex.iycp.data.remote_data_source.ClinicalDataApi;
import com.zenvemex.iycp.data.remote_data_source.ClinicalItemMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalItemMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.ClinicalPathwayApi;
import com.zenvemex.iycp.data.remote_data_source.ClinicalQueryDataSource;
import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.ConditionalRequestDataSource;
import com.zenvemex.iycp.data.remote_data_source.ConditionalRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.ConfigurationService;
import com.zenvemex.iycp.data.remote_data_source.RetrofitServiceFactory;
import com.zenvemex.iycp.data.remote_data_source.CovidRemoteService;
import com.zenvemex.iycp.data.remote_data_source.IsolationMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.DepartmentRouter;
import com.zenvemex.iycp.data.remote_data_source.DetailIndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.DetailIndicatorMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.DetailNoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.DetailNoteDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.DeviceAdministrationMapper;
import com.zenvemex.iycp.data.remote_data_source.DeviceHeadersFactory;
import com.zenvemex.iycp.data.remote_data_source.DiagnosisMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.DiagnosisResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.DischargeResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.DischargeTypeMapper;
import com.zenvemex.iycp.data.remote_data_source.DischargeTypeMapperProvider;
import com.zenvemex.iycp.data.remote_data_source.ResultEvolutionDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.DoctorsRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.DocumentRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.DrugDataSourceProvider;
import com.zenvemex.iycp.data.remote_data_source.DynamicPathDataSource;
import com.zenvemex.iycp.data.remote_data_source.DynamicPathPatchDataSource;
import com.zenvemex.iycp.data.remote_data_source.DynamicPathPatchDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.DynamicPathRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.DynamicPathRemoteSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.EpisodeDataSource;
import com.zenvemex.iycp.data.remote_data_source.EpisodeHistoryDataSource;
import com.zenvemex.iycp.data.remote_data_source.CommonEpisodeMapper;
import com.zenvemex.iycp.data.remote_data_source.EpisodeParser;
import com.zenvemex.iycp.data.remote_data_source.EpisodeRemoteService;
import com.zenvemex.iycp.data.remote_data_source.EpisodeWithServiceParser;
import com.zenvemex.iycp.data.remote_data_source.FormJsonMapper;
import com.zenvemex.iycp.data.remote_data_source.FormRemoteService;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;
import com.zenvemex.iycp.data.remote_data_source.HistoryRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.HospitalPorterTaskApi;
import com.zenvemex.iycp.data.remote_data_source.HourlyScheduleMapper;
import com.zenvemex.iycp.data.remote_data_source.HttpRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.HttpRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.IdDescriptionDataSource;
import com.zenvemex.iycp.data.remote_data_source.IdentifierNameMapper;
import com.zenvemex.iycp.data.remote_data_source.IdentityDataSource;
import com.zenvemex.iycp.data.remote_data_source.IndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.IndicatorResponseMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.IndicatorResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.InformedConsentRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.InterconsultationRemoteService;
import com.zenvemex.iycp.data.remote_data_source.IsolationMapper;
import com.zenvemex.iycp.data.remote_data_source.KeyValueMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.KeyValueResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.ListingRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.MappedDispatcherFactory;
import com.zenvemex.iycp.data.remote_data_source.MappedRequestDispatcher;
import com.zenvemex.iycp.data.remote_data_source.MapperFactory;
import com.zenvemex.iycp.data.remote_data_source.NamedItemMapper;
import com.zenvemex.iycp.data.remote_data_source.NoteTypeResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.NotesRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.NotificationMapper;
import com.zenvemex.iycp.data.remote_data_source.NotificationMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskApi;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.FormJsonMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.OrderItemMapper;
import com.zenvemex.iycp.data.remote_data_source.OrganizationMapper;
import com.zenvemex.iycp.data.remote_data_source.OrganizationMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.AccountMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.PathDownloadService;
import com.zenvemex.iycp.data.remote_data_source.PathologicalAnatomyDataSource;
import com.zenvemex.iycp.data.remote_data_source.PathologicalAnatomyDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.PathwayDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.PathwayRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.PatientHistoryRemoteService;
import com.zenvemex.iycp.data.remote_data_source.PatientParser;
import com.zenvemex.iycp.data.remote_data_source.PinRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionJsonParser;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoaderFactory;
import com.zenvemex.iycp.data.remote_data_source.EpisodePrescriptionMapper;
import com.zenvemex.iycp.data.remote_data_source.EpisodePrescriptionMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionRequests;
import com.zenvemex.iycp.data.remote_data_source.PrestationMapper;
import com.zenvemex.iycp.data.remote_data_source.PrestationRequests;
import com.zenvemex.iycp.data.remote_data_source.ProcedureItemMapper;
import com.zenvemex.iycp.data.remote_data_source.ProcedureItemMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.QueryService;
import com.zenvemex.iycp.data.remote_data_source.RemoteCall;
import com.zenvemex.iycp.data.remote_data_source.RemoteItemService;
import com.zenvemex.iycp.data.remote_data_source.RemoteObjectFactory;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.ReportMapper;
import com.zenvemex.iycp.data.remote_data_source.ReportParser;
import com.zenvemex.iycp.data.remote_data_source.ReportTemplateMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.ReportTemplateMapper;
import com.zenvemex.iycp.data.remote_data_source.ReportXmlMapper;
import com.zenvemex.iycp.data.remote_data_source.RequestDispatcher;
import com.zenvemex.iycp.data.remote_data_source.RequestHeadersBuilder;
import com.zenvemex.iycp.data.remote_data_source.ResultEvolutionDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultValueMapper;
import com.zenvemex.iycp.data.remote_data_source.ResultValueMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.RetrofitExecutorFactory;
import com.zenvemex.iycp.data.remote_data_source.RetrofitRequestExecutor;
import com.zenvemex.iycp.data.remote_data_source.RetrofitService;
import com.zenvemex.iycp.data.remote_data_source.ScheduleParser;
import com.zenvemex.iycp.data.remote_data_source.SearchBarBinding;
import com.zenvemex.iycp.data.remote_data_source.IndicatorMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.SectionMapper;
import com.zenvemex.iycp.data.remote_data_source.ServiceDataSource;
import com.zenvemex.iycp.data.remote_data_source.ServiceDataSourceFactory;
import com.zenvemex.iycp.data.remote_data_source.NoteTypeResponseMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.SessionMapper;
import com.zenvemex.iycp.data.remote_data_source.SimpleFactory;
import com.zenvemex.iycp.data.remote_data_source.SslConfigurator;
import com.zenvemex.iycp.data.remote_data_source.SubscriptionRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.SurgeryMapper;
import com.zenvemex.iycp.data.remote_data_source.TabMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.TabTitlesMapper;
import com.zenvemex.iycp.data.remote_data_source.TaskJsonParser;
import com.zenvemex.iycp.data.remote_data_source.TaskParser;
import com.zenvemex.iycp.data.remote_data_source.NursingTaskParser;
import com.zenvemex.iycp.data.remote_data_source.RemoteItemServiceFactory;
import com.zenvemex.iycp.data.remote_data_source.UnitMapper;
import com.zenvemex.iycp.data.remote_data_source.UserInfoMapper;
import com.zenvemex.iycp.data.remote_data_source.UserInfoMapperFactory;
import com.zenvemex.iycp.data.remote_data_source.ValueResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.WebdialogService;
import com.zenvemex.iycp.data.remote_data_source.WorkStationCenterRequests;
import com.zenvemex.iycp.data.remote_data_source.WorkstationMapper;
import com.zenvemex.iycp.presentation.code_scanner.ManualEntryPresenter;
import crypto.KeyStoreCryptoHelper;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import defective.DefectiveRepository;
import defective.DefectiveRepositoryFactory;
import defective.DefectiveSource;
import episodeimage.EpisodeImageApi;
import episodeimage.EpisodeImageRepository;
import imputation.data.EpisodeImputationApi;
import imputation.data.EpisodeService;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import kit.datasource.KitApiClient;
import kit.datasource.KitRepository;
import kit.datasource.KitRepositoryFactory;
import qis.CenterQisRepository;
import qis.CentroQisService;
import storage.ConsentRepository;
import storage.SignatureStore;
import surgery.SurgeryDateRemoteRepository;
import surgery.SurgeryDateRepository;
import ui.dialog.ConsentPresenter;
import ui.dialog.ControllerFactory;
import ui.dialog.DialogController;
import ui.dialog.MessageStore;
import ui.dialog.PermissionHelper;
import ui.dialog.ToastHelper;
import workplan.LoadTaskDetailsUseCase;
import workplan.LoadTasksUseCase;
import workplan.SaveFilterUseCase;
import workplan.TaskCountUseCase;
import workplan.TaskFilterUseCase;

/**
 * The application's component, written by hand in place of the generated one. It creates each
 * app-wide object once, through the factories, modules and injectors, and builds the retained and
 * service components that the component managers ask for.
 */
final class PresentationComponent extends ObjectScope implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
        ApplicationInitializer {

    private final ContextModule contextModule;

    private PresentationComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    static Builder builder() {
        return new Builder();
    }

    static final class Builder {

        private ContextModule contextModule;

        Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        PresentationComponent build() {
            return new PresentationComponent(contextModule);
        }
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    RetainedComponent retainedComponent() {
        return new RetainedComponent(this);
    }

    ServiceComponent serviceComponent(Service service) {
        return new ServiceComponent(this);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // Nothing here asks for a SavedStateHandle, so the holder is not kept.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return retainedComponent();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return serviceComponent(service);
            }
        };
    }

    Context context() {
        return contextModule.provideContext();
    }

    /**
     * The request executors by HTTP method, as the remote sources' Retrofit interfaces declare them.
     */
    Map<HttpRequestBuilder.HttpMethod, RemoteCall> remoteCalls() {
        Map<HttpRequestBuilder.HttpMethod, RemoteCall> calls = new EnumMap<>(HttpRequestBuilder.HttpMethod.class);
        calls.put(HttpRequestBuilder.HttpMethod.GET, pathDownloadService());
        calls.put(HttpRequestBuilder.HttpMethod.POST, conditionalRequestDataSource());
        calls.put(HttpRequestBuilder.HttpMethod.PUT, dynamicPathDataSource());
        calls.put(HttpRequestBuilder.HttpMethod.PATCH, dynamicPathDataSource2());
        calls.put(HttpRequestBuilder.HttpMethod.DELETE, dynamicPathRemoteSource());
        calls.put(HttpRequestBuilder.HttpMethod.MULTIPART, retrofitRequestExecutor());
        return calls;
    }

    @Override
    public void initialize(CasiopeaApplication instance) {
        CasiopeaApplicationInjector.setLifecycleObserver(instance, appLifecycleObserver());
        CasiopeaApplicationInjector.setActivityInjector(instance, screenSecurityHelper());
        CasiopeaApplicationInjector.setStartupInitializer(instance, httpClientConfigurer());
        CasiopeaApplicationInjector.setSessionManager(instance, integrityChecker());
    }

    PathDownloadService pathDownloadService() {
        return single(PathDownloadService.class, () -> RemoteObjectFactory.create(retrofitService()));
    }

    RetrofitService retrofitService() {
        return single(RetrofitService.class, () -> RetrofitServiceFactory.create(context(), httpClientConfigurer(), requestHeadersBuilder(), stringEncoder(), sslConfigurator()));
    }

    HttpClientConfigurer httpClientConfigurer() {
        return single(HttpClientConfigurer.class, () -> new HttpClientConfigurer());
    }

    RequestHeadersBuilder requestHeadersBuilder() {
        return single(RequestHeadersBuilder.class, () -> DeviceHeadersFactory.create(authLocalDataSource(), resourceProvider(), dataSource()));
    }

    AuthLocalDataSource authLocalDataSource() {
        return single(AuthLocalDataSource.class, () -> AuthLocalDataSourceFactory.createAuthLocalDataSource(authDataStore(), preferencesStore()));
    }

    AuthDataStore authDataStore() {
        return single(AuthDataStore.class, () -> new AuthDataStore(cryptoHelper()));
    }

    app.events.CryptoHelper cryptoHelper() {
        return keyStoreCryptoHelper();
    }

    KeyStoreCryptoHelper keyStoreCryptoHelper() {
        return single(KeyStoreCryptoHelper.class, () -> new KeyStoreCryptoHelper(context(), textCodec()));
    }

    TextCodec textCodec() {
        return single(TextCodec.class, () -> new TextCodec());
    }

    app.prescription.PreferencesStore preferencesStore() {
        return single(app.prescription.PreferencesStore.class, () -> new app.prescription.PreferencesStore(context()));
    }

    ResourceProvider resourceProvider() {
        return androidEnvironment();
    }

    AndroidEnvironment androidEnvironment() {
        return single(AndroidEnvironment.class, () -> new AndroidEnvironment(context()));
    }

    DataSource dataSource() {
        return androidPreferencesStore();
    }

    app.android.PreferencesStore androidPreferencesStore() {
        return single(app.android.PreferencesStore.class, () -> PreferencesStoreFactory.createPreferencesStore(context(), cryptoHelper()));
    }

    StringEncoder stringEncoder() {
        return textCodec();
    }

    SslConfigurator sslConfigurator() {
        return single(SslConfigurator.class, () -> new SslConfigurator(resourceProvider()));
    }

    ConditionalRequestDataSource conditionalRequestDataSource() {
        return single(ConditionalRequestDataSource.class, () -> ConditionalRequestFactory.create(retrofitService()));
    }

    DynamicPathDataSource dynamicPathDataSource() {
        return single(DynamicPathDataSource.class, () -> com.zenvemex.iycp.data.remote_data_source.ServiceFactory.create(retrofitService()));
    }

    DynamicPathPatchDataSource dynamicPathDataSource2() {
        return single(DynamicPathPatchDataSource.class, () -> DynamicPathPatchDataSourceFactory.create(retrofitService()));
    }

    DynamicPathRemoteSource dynamicPathRemoteSource() {
        return single(DynamicPathRemoteSource.class, () -> DynamicPathRemoteSourceFactory.create(retrofitService()));
    }

    RetrofitRequestExecutor retrofitRequestExecutor() {
        return single(RetrofitRequestExecutor.class, () -> RetrofitExecutorFactory.create(retrofitService()));
    }

    MappedRequestDispatcher mappedRequestDispatcher() {
        return single(MappedRequestDispatcher.class, () -> MappedDispatcherFactory.create(remoteCalls()));
    }

    app.di.RemoteDataSourceModule remoteDataSourceModule() {
        return single(app.di.RemoteDataSourceModule.class, () -> new app.di.RemoteDataSourceModule());
    }

    PageLoader pageLoader() {
        return single(PageLoader.class, () -> new PageLoader(taskExecutor(), petitionDataFacade(), localStore(), dataFetcher()));
    }

    TaskExecutor taskExecutor() {
        return single(TaskExecutor.class, () -> new TaskExecutor(mainThreadExecutor(), newThreadExecutor()));
    }

    MainThreadExecutor mainThreadExecutor() {
        return single(MainThreadExecutor.class, () -> new MainThreadExecutor());
    }

    NewThreadExecutor newThreadExecutor() {
        return single(NewThreadExecutor.class, () -> new NewThreadExecutor());
    }

    PetitionDataFacade petitionDataFacade() {
        return single(PetitionDataFacade.class, () -> new PetitionDataFacade(remoteListDataSource2()));
    }

    RemoteAllergyDataSource remoteListDataSource2() {
        return single(RemoteAllergyDataSource.class, () -> RemoteListFactory.createRemoteList(allergyRemoteDataSource(), remoteRequestSource()));
    }

    AllergyRemoteDataSource allergyRemoteDataSource() {
        return single(AllergyRemoteDataSource.class, () -> new AllergyRemoteDataSource(apiDataSource()));
    }

    ApiDataSource apiDataSource() {
        return single(ApiDataSource.class, () -> new ApiDataSource(apiCaller(), httpRequestFactory(), remoteRequestSource(), textFormatter()));
    }

    ApiCaller apiCaller() {
        return single(ApiCaller.class, () -> RemoteSourceV4Provider.provideRemoteSourceV4(remoteDataSourceModule(), requestDispatcher()));
    }

    RequestDispatcher requestDispatcher() {
        return single(RequestDispatcher.class, () -> new RequestDispatcher(authSessionRefresher(), remoteCalls()));
    }

    AuthSessionRefresher authSessionRefresher() {
        return single(AuthSessionRefresher.class, () -> com.zenvemex.iycp.data.remote_data_source.AuthSessionRefresherFactory.newSessionRefresher(localStore(), centerPreferences(), contentRepository()));
    }

    LocalStore localStore() {
        return authRepository();
    }

    AuthRepository authRepository() {
        return single(AuthRepository.class, () -> AuthRepositoryFactory.create(authLocalDataSource(), remoteAccountRepository()));
    }

    RemoteAccountRepository remoteAccountRepository() {
        return single(RemoteAccountRepository.class, () -> RemoteAccountRepositoryFactory.create(authRemoteDataSource(), accountMapper()));
    }

    AuthRemoteDataSource authRemoteDataSource() {
        return single(AuthRemoteDataSource.class, () -> AuthRemoteDataSourceFactory.create(textFormatter(), RemoteSourceW4Provider.provideRemoteSourceW4(remoteDataSourceModule(), mappedRequestDispatcher()), httpRequestFactory(), stringEncoder(), dataSource(), remoteRequestSource()));
    }

    TextFormatter textFormatter() {
        return urlBuilder();
    }

    UrlBuilder urlBuilder() {
        return single(UrlBuilder.class, () -> UrlBuilderFactory.createUrlBuilder(androidEnvironment()));
    }

    HttpRequestFactory httpRequestFactory() {
        return single(HttpRequestFactory.class, () -> new HttpRequestFactory());
    }

    RemoteRequestSource remoteRequestSource() {
        return single(RemoteRequestSource.class, () -> RemoteRequestSourceFactory.create(httpRequestFactory(), () -> apiCaller(), resourceProvider(), () -> localStore(), requestFilter(), itemProvider()));
    }

    RequestFilter requestFilter() {
        return single(RequestFilter.class, () -> new RequestFilter());
    }

    ItemProvider itemProvider() {
        return networkAddresses();
    }

    NetworkAddresses networkAddresses() {
        return single(NetworkAddresses.class, () -> new NetworkAddresses());
    }

    AccountMapper accountMapper() {
        return single(AccountMapper.class, () -> AccountMapperFactory.newParams());
    }

    CenterPreferences centerPreferences() {
        return single(CenterPreferences.class, () -> CenterPreferencesFactory.create(preferencesStore()));
    }

    ContentRepository contentRepository() {
        return cachingCenterRepository();
    }

    CachingCenterRepository cachingCenterRepository() {
        return single(CachingCenterRepository.class, () -> CachingCenterRepositoryFactory.create(centerRepository(), itemLocalDataSource()));
    }

    CenterRepository centerRepository() {
        return single(CenterRepository.class, () -> CenterRepositoryFactory.create(requestHeaderFactory()));
    }

    RequestHeaderFactory requestHeaderFactory() {
        return single(RequestHeaderFactory.class, () -> new RequestHeaderFactory(RemoteSourceW4Provider.provideRemoteSourceW4(remoteDataSourceModule(), mappedRequestDispatcher()), httpRequestFactory(), textFormatter(), resourceProvider(), dataSource(), remoteRequestSource()));
    }

    ItemLocalDataSource itemLocalDataSource() {
        return single(ItemLocalDataSource.class, () -> LocalItemDataSourceFactory.create(cryptoHelper(), onePerSessionUpdatableRoomDatabase(), listConverter()));
    }

    OnePerSessionUpdatableRoomDatabase onePerSessionUpdatableRoomDatabase() {
        return single(OnePerSessionUpdatableRoomDatabase.class, () -> OnePerSessionDatabaseProvider.provideOnePerSessionDatabase(databaseModule(), context()));
    }

    DatabaseModule databaseModule() {
        return single(DatabaseModule.class, () -> new DatabaseModule());
    }

    ListConverter listConverter() {
        return single(ListConverter.class, () -> new ListConverter());
    }

    DataFetcher dataFetcher() {
        return single(DataFetcher.class, () -> new DataFetcher(centerPreferences(), contentRepository(), localStore()));
    }

    DocumentUpdater documentUpdater() {
        return single(DocumentUpdater.class, () -> new DocumentUpdater(taskExecutor(), petitionDataFacade(), combinedItemRepository(), localStore(), dataFetcher()));
    }

    CombinedItemRepository combinedItemRepository() {
        return single(CombinedItemRepository.class, () -> LocalRepositoryFactory.create(remoteListDataSource(), casiopeaRoomDatabase(), listConverter(), appointmentMapper()));
    }

    RemoteListDataSource remoteListDataSource() {
        return single(RemoteListDataSource.class, () -> RemoteListDataSourceFactory.create(historyRequestFactory(), remoteRequestSource()));
    }

    HistoryRequestFactory historyRequestFactory() {
        return single(HistoryRequestFactory.class, () -> new HistoryRequestFactory(apiDataSource()));
    }

    CasiopeaRoomDatabase casiopeaRoomDatabase() {
        return single(CasiopeaRoomDatabase.class, () -> CasiopeaDatabaseProvider.provideCasiopeaDatabase(databaseModule(), context(), storageEventListener()));
    }

    StorageEventListener storageEventListener() {
        return single(StorageEventListener.class, () -> new StorageEventListener(cryptoHelper(), expiryTracker()));
    }

    ExpiryTracker expiryTracker() {
        return single(ExpiryTracker.class, () -> new ExpiryTracker(preferencesStore()));
    }

    AppointmentMapper appointmentMapper() {
        return single(AppointmentMapper.class, () -> new AppointmentMapper());
    }

    BiometricAuthenticator biometricAuthenticator() {
        return single(BiometricAuthenticator.class, () -> new BiometricAuthenticator());
    }

    app.usecase.RecordSaver recordSaver() {
        return single(app.usecase.RecordSaver.class, () -> new app.usecase.RecordSaver(resultService(), localStore(), centerPreferences(), contentRepository(), taskExecutor()));
    }

    ResultService resultService() {
        return single(ResultService.class, () -> new ResultService(identityDataSource(), remoteRequestSource(), userInfoMapper()));
    }

    IdentityDataSource identityDataSource() {
        return single(IdentityDataSource.class, () -> new IdentityDataSource(apiDataSource()));
    }

    UserInfoMapper userInfoMapper() {
        return single(UserInfoMapper.class, () -> UserInfoMapperFactory.newUserMapper());
    }

    LoginRecorder loginRecorder() {
        return single(LoginRecorder.class, () -> LoginRecorderFactory.create(taskExecutor(), settingsRepository()));
    }

    SettingsRepository settingsRepository() {
        return single(SettingsRepository.class, () -> SettingsRepositoryFactory.create(preferenceFlagStore(), userPreferences(), remoteMapFetcher()));
    }

    PreferenceFlagStore preferenceFlagStore() {
        return single(PreferenceFlagStore.class, () -> PreferenceFlagStoreFactory.create(pinRemoteDataSource()));
    }

    PinRemoteDataSource pinRemoteDataSource() {
        return single(PinRemoteDataSource.class, () -> new PinRemoteDataSource(apiDataSource(), stringEncoder()));
    }

    UserPreferences userPreferences() {
        return single(UserPreferences.class, () -> UserPreferencesFactory.create(preferencesStore(), resourceProvider()));
    }

    RemoteMapFetcher remoteMapFetcher() {
        return single(RemoteMapFetcher.class, () -> new RemoteMapFetcher(configurationService(), remoteRequestSource()));
    }

    ConfigurationService configurationService() {
        return single(ConfigurationService.class, () -> new ConfigurationService(apiDataSource()));
    }

    ConfigUpdater configUpdater() {
        return single(ConfigUpdater.class, () -> new ConfigUpdater(taskExecutor(), settingsRepository(), dataFetcher()));
    }

    ObjectDeleter objectDeleter() {
        return single(ObjectDeleter.class, () -> new ObjectDeleter(taskExecutor(), settingsRepository(), resourceProvider(), pinValidator(), dataFetcher()));
    }

    PinValidator pinValidator() {
        return single(PinValidator.class, () -> new PinValidator());
    }

    ConfirmationService confirmationService() {
        return single(ConfirmationService.class, () -> new ConfirmationService(taskExecutor(), settingsRepository(), resourceProvider(), pinValidator(), dataFetcher()));
    }

    ResultRouter resultRouter() {
        return single(ResultRouter.class, () -> new ResultRouter(taskExecutor(), settingsRepository(), dataFetcher()));
    }

    app.usecase.SyncTrigger syncTrigger() {
        return single(app.usecase.SyncTrigger.class, () -> new app.usecase.SyncTrigger(threadExecutor(), settingsRepository()));
    }

    ThreadExecutor threadExecutor() {
        return newThreadExecutor();
    }

    LocalDataClearer localDataClearer() {
        return single(LocalDataClearer.class, () -> ClearTaskFactory.create(taskExecutor(), localStore(), expiryTracker(), sectionServiceLoader(), onePerSessionUpdatableRoomDatabase(), preferenceSessionStore(), mainRepository(), preferencesStore(), casiopeaRoomDatabase(), settingsRepository(), clinicalDataRepository2(), formPhotoSender()));
    }

    SectionServiceLoader sectionServiceLoader() {
        return single(SectionServiceLoader.class, () -> new SectionServiceLoader(filterLocalSource2(), mainRepository(), filterLocalSource(), listingService()));
    }

    SearchFilterLocalSource filterLocalSource2() {
        return single(SearchFilterLocalSource.class, () -> SearchFilterLocalSourceFactory.create(cryptoHelper(), casiopeaFilterDataBaseHelper()));
    }

    CasiopeaFilterDataBaseHelper casiopeaFilterDataBaseHelper() {
        return single(CasiopeaFilterDataBaseHelper.class, () -> CasiopeaFilterDatabaseProvider.provideFilterDatabase(databaseModule(), context()));
    }

    MainRepository mainRepository() {
        return single(MainRepository.class, () -> MainRepositoryFactory.create(assetListLoader(), catalogRepository(), referenceRepository(), remoteListLoader2(), localStore(), filterLocalSource(), remotedatasourceCatalogRepository(), resourceProvider()));
    }

    AssetListLoader assetListLoader() {
        return single(AssetListLoader.class, () -> AssetListLoaderFactory.create(theaterMapper(), resourceProvider()));
    }

    TheaterMapper theaterMapper() {
        return single(TheaterMapper.class, () -> TheaterMapperFactory.create());
    }

    app.repository.CatalogRepository catalogRepository() {
        return single(app.repository.CatalogRepository.class, () -> CatalogRepositoryFactory.create(catalogRemoteService(), remoteRequestSource(), theaterMapper(), personMapper()));
    }

    CatalogRemoteService catalogRemoteService() {
        return single(CatalogRemoteService.class, () -> new CatalogRemoteService(apiDataSource()));
    }

    PersonMapper personMapper() {
        return single(PersonMapper.class, () -> PersonMapperFactory.create());
    }

    ReferenceRepository referenceRepository() {
        return single(ReferenceRepository.class, () -> new ReferenceRepository(catalogRemoteService(), remoteRequestSource(), theaterMapper(), serviceMapper()));
    }

    ServiceMapper serviceMapper() {
        return single(ServiceMapper.class, () -> app.mapper2.ServiceMapperFactory.create());
    }

    RemoteUnitListLoader remoteListLoader2() {
        return single(RemoteUnitListLoader.class, () -> app.repository.ListLoaderFactory.create(catalogRemoteService(), remoteRequestSource(), theaterMapper()));
    }

    FilterLocalSource filterLocalSource() {
        return single(FilterLocalSource.class, () -> FilterDaoModule.create(casiopeaFilterDataBaseHelper(), cryptoHelper(), listConverter()));
    }

    com.zenvemex.iycp.data.remote_data_source.CatalogRepository remotedatasourceCatalogRepository() {
        return single(com.zenvemex.iycp.data.remote_data_source.CatalogRepository.class, () -> new com.zenvemex.iycp.data.remote_data_source.CatalogRepository(hospitalPorterTaskApi(), remoteRequestSource(), taskParser(), catalogRemoteService()));
    }

    HospitalPorterTaskApi hospitalPorterTaskApi() {
        return single(HospitalPorterTaskApi.class, () -> new HospitalPorterTaskApi(apiDataSource()));
    }

    TaskParser taskParser() {
        return single(TaskParser.class, () -> new TaskParser(patientParser()));
    }

    PatientParser patientParser() {
        return single(PatientParser.class, () -> new PatientParser());
    }

    ListingService listingService() {
        return single(ListingService.class, () -> ListingServiceFactory.createRequest(roomLocalDataSource(), remoteListLoader(), expiryTracker(), resourceProvider()));
    }

    RoomLocalDataSource roomLocalDataSource() {
        return single(RoomLocalDataSource.class, () -> RoomRepositoryFactory.create(casiopeaRoomDatabase(), listConverter(), preferencesStore()));
    }

    RemoteListLoader remoteListLoader() {
        return single(RemoteListLoader.class, () -> RemoteListLoaderFactory.create(workStationCenterRequests(), remoteRequestSource()));
    }

    WorkStationCenterRequests workStationCenterRequests() {
        return single(WorkStationCenterRequests.class, () -> new WorkStationCenterRequests(apiDataSource()));
    }

    PreferenceSessionStore preferenceSessionStore() {
        return single(PreferenceSessionStore.class, () -> new PreferenceSessionStore(onePerSessionUpdatableRoomDatabase(), preferencesStore(), cryptoHelper()));
    }

    ScribeDataRepository clinicalDataRepository2() {
        return single(ScribeDataRepository.class, () -> {
            ScribeDataRepository instance = RepositoryFactory.create();
            RepositoryInjector.setSession(instance, resourceProvider());
            RepositoryInjector.setLocalStore(instance, scribeLocalRepository());
            RepositoryInjector.setServerSource(instance, scribeFormRepository());
            return instance;
        });
    }

    ScribeLocalRepository scribeLocalRepository() {
        return single(ScribeLocalRepository.class, () -> {
            ScribeLocalRepository instance = app.repository.StoreFactory.create();
            StoreFieldSetters.setSession(instance, scribeTempStore());
            StoreFieldSetters.setPreferences(instance, formDraftMapper());
            StoreFieldSetters.setDatabase(instance, scribeDataDatabase());
            StoreFieldSetters.setDataCache(instance, selectionMapper());
            StoreFieldSetters.setConfig(instance, cryptoHelper());
            return instance;
        });
    }

    ScribeTempStore scribeTempStore() {
        return single(ScribeTempStore.class, () -> {
            ScribeTempStore instance = TempStoreFactory.create(resourceProvider());
            DependencyInjector.setRemoteSource(instance, formJsonMapper());
            DependencyInjector.setSecondarySource(instance, formTemplateParser());
            DependencyInjector.setConfig(instance, preferencesStore());
            return instance;
        });
    }

    FormJsonMapper formJsonMapper() {
        return single(FormJsonMapper.class, () -> FormJsonMapperFactory.create());
    }

    FormTemplateParser formTemplateParser() {
        return single(FormTemplateParser.class, () -> new FormTemplateParser());
    }

    FormDraftMapper formDraftMapper() {
        return single(FormDraftMapper.class, () -> {
            FormDraftMapper instance = MapperModule.createMapper();
            MapperInjector.setConverter(instance, cryptoHelper());
            return instance;
        });
    }

    ScribeDataDatabase scribeDataDatabase() {
        return single(ScribeDataDatabase.class, () -> ScribeDataDatabaseProvider.provideScribeDataDatabase(databaseModule(), context()));
    }

    SelectionMapper selectionMapper() {
        return single(SelectionMapper.class, () -> new SelectionMapper());
    }

    ScribeFormRepository scribeFormRepository() {
        return single(ScribeFormRepository.class, () -> {
            ScribeFormRepository instance = ScribeFormRepositoryFactory.create(scribeRequests(), remoteRequestSource(), repositoryFacade(), documentRemoteSource(), orderItemMapper(), searchBarBinding(), taskJsonParser());
            ScribeFormRepositoryBinder.setPairBuilder(instance, listRepository());
            return instance;
        });
    }

    ScribeRequests scribeRequests() {
        return single(ScribeRequests.class, () -> {
            ScribeRequests instance = ScribeRequestsFactory.create(apiDataSource());
            ScribeRequestsBinder.setAudioInfo(instance, resourceProvider());
            return instance;
        });
    }

    RepositoryFacade repositoryFacade() {
        return single(RepositoryFacade.class, () -> RepositoryFacadeFactory.create(remoteDataRepository2(), responseStore(), specialtyDataRouter(), formStorage()));
    }

    RemoteFormRepository remoteDataRepository2() {
        return single(RemoteFormRepository.class, () -> RemoteFormRepositoryFactory.create(formRemoteService(), indicatorMapper(), formTemplateParser(), tabTitlesMapper(), remoteRequestSource(), medicalRouteFileStore()));
    }

    FormRemoteService formRemoteService() {
        return single(FormRemoteService.class, () -> new FormRemoteService(apiDataSource(), localStore()));
    }

    IndicatorMapper indicatorMapper() {
        return single(IndicatorMapper.class, () -> IndicatorMapperFactory.create(admissionMapper()));
    }

    AdmissionMapper admissionMapper() {
        return single(AdmissionMapper.class, () -> new AdmissionMapper(patientParser(), departmentRouter()));
    }

    DepartmentRouter departmentRouter() {
        return single(DepartmentRouter.class, () -> new DepartmentRouter(episodeWithServiceParser(), surgeryMapper(), episodeParser(), sessionMapper()));
    }

    EpisodeWithServiceParser episodeWithServiceParser() {
        return single(EpisodeWithServiceParser.class, () -> new EpisodeWithServiceParser(listDataSource(), episodeMapper2()));
    }

    ListDataSource listDataSource() {
        return single(ListDataSource.class, () -> ListDataSourceFactory.create(remoteQueryClient()));
    }

    RemoteQueryClient remoteQueryClient() {
        return single(RemoteQueryClient.class, () -> QueryClientFactory.create(queryService()));
    }

    QueryService queryService() {
        return single(QueryService.class, () -> new QueryService(resourceProvider()));
    }

    CommonEpisodeMapper episodeMapper2() {
        return single(CommonEpisodeMapper.class, () -> new CommonEpisodeMapper());
    }

    SurgeryMapper surgeryMapper() {
        return single(SurgeryMapper.class, () -> new SurgeryMapper(episodeMapper2()));
    }

    EpisodeParser episodeParser() {
        return single(EpisodeParser.class, () -> new EpisodeParser(listDataSource(), episodeMapper2()));
    }

    SessionMapper sessionMapper() {
        return single(SessionMapper.class, () -> new SessionMapper(listDataSource(), episodeMapper2()));
    }

    TabTitlesMapper tabTitlesMapper() {
        return single(TabTitlesMapper.class, () -> TabMapperFactory.create());
    }

    MedicalRouteFileStore medicalRouteFileStore() {
        return single(MedicalRouteFileStore.class, () -> new MedicalRouteFileStore(resourceProvider()));
    }

    ResponseStore responseStore() {
        return single(ResponseStore.class, () -> {
            ResponseStore instance = ResponseStoreFactory.create();
            ResponseStoreInjector.setFileResponses(instance, fileResponsesDataBaseHelper());
            ResponseStoreInjector.setSessionDb(instance, sessionIndependentDataBaseHelper());
            ResponseStoreInjector.setPreferences(instance, preferencesStore());
            ResponseStoreInjector.setKeyEncoder(instance, cryptoHelper());
            return instance;
        });
    }

    FileResponsesDataBaseHelper fileResponsesDataBaseHelper() {
        return single(FileResponsesDataBaseHelper.class, () -> FileResponsesDatabaseProvider.provideFileResponsesDatabase(databaseModule(), context()));
    }

    SessionIndependentDataBaseHelper sessionIndependentDataBaseHelper() {
        return single(SessionIndependentDataBaseHelper.class, () -> SessionIndependentDatabaseProvider.provideSessionIndependentDatabase(databaseModule(), context()));
    }

    SpecialtyDataRouter specialtyDataRouter() {
        return single(SpecialtyDataRouter.class, () -> LocalDataSourceFactory.createLocalDataSource(casiopeaRoomDatabase(), listConverter(), consultMapper(), operatingRoomMapper(), rehabMapper(), patientMapper(), cryptoHelper()));
    }

    ConsultMapper consultMapper() {
        return single(ConsultMapper.class, () -> new ConsultMapper());
    }

    OperatingRoomMapper operatingRoomMapper() {
        return single(OperatingRoomMapper.class, () -> new OperatingRoomMapper());
    }

    RehabMapper rehabMapper() {
        return single(RehabMapper.class, () -> new RehabMapper());
    }

    PatientMapper patientMapper() {
        return single(PatientMapper.class, () -> new PatientMapper(cryptoHelper()));
    }

    FormStorage formStorage() {
        return single(FormStorage.class, () -> {
            FormStorage instance = FormStorageFactory.create(resourceProvider());
            app.repository.ComponentInjector.setClient(instance, formJsonMapper());
            app.repository.ComponentInjector.setHandler(instance, formParser());
            return instance;
        });
    }

    FormParser formParser() {
        return single(FormParser.class, () -> FormParserFactory.create());
    }

    DocumentRemoteSource documentRemoteSource() {
        return single(DocumentRemoteSource.class, () -> SimpleFactory.create());
    }

    OrderItemMapper orderItemMapper() {
        return single(OrderItemMapper.class, () -> new OrderItemMapper());
    }

    SearchBarBinding searchBarBinding() {
        return single(SearchBarBinding.class, () -> new SearchBarBinding(indicatorMapper(), resourceProvider(), formTemplateParser()));
    }

    TaskJsonParser taskJsonParser() {
        return single(TaskJsonParser.class, () -> new TaskJsonParser());
    }

    ListRepository listRepository() {
        return single(ListRepository.class, () -> new ListRepository(remoteConsultationSource()));
    }

    RemoteConsultationSource remoteConsultationSource() {
        return single(RemoteConsultationSource.class, () -> new RemoteConsultationSource(clinicalRemoteDataSource(), remoteRequestSource(), remoteItemService()));
    }

    ClinicalRemoteDataSource clinicalRemoteDataSource() {
        return single(ClinicalRemoteDataSource.class, () -> new ClinicalRemoteDataSource(apiDataSource()));
    }

    RemoteItemService remoteItemService() {
        return single(RemoteItemService.class, () -> RemoteItemServiceFactory.create());
    }

    FormPhotoSender formPhotoSender() {
        return single(FormPhotoSender.class, () -> new FormPhotoSender(repositoryFacade(), taskExecutor(), fileManager(), resourceProvider()));
    }

    FileManager fileManager() {
        return contentFileManager();
    }

    ContentFileManager contentFileManager() {
        return single(ContentFileManager.class, () -> new ContentFileManager(context(), resourceProvider()));
    }

    SessionRefresher sessionRefresher() {
        return single(SessionRefresher.class, () -> app.usecase.SessionRefresherFactory.createRefresher(localStore(), centerPreferences(), contentRepository(), taskExecutor()));
    }

    SessionStateChecker sessionStateChecker() {
        return single(SessionStateChecker.class, () -> StateCheckTaskFactory.createStateTask(taskExecutor(), localStore(), biometricPromptTimer()));
    }

    BiometricPromptTimer biometricPromptTimer() {
        return single(BiometricPromptTimer.class, () -> BiometricPromptFactory.create(preferencesStore()));
    }

    ModeSwitcher modeSwitcher() {
        return single(ModeSwitcher.class, () -> {
            ModeSwitcher instance = ModeSwitcherFactory.create();
            ModeSwitcherInjector.setSettings(instance, settingsRepository());
            ModeSwitcherInjector.setTaskRunner(instance, taskExecutor());
            return instance;
        });
    }

    SyncDelegate syncDelegate() {
        return single(SyncDelegate.class, () -> new SyncDelegate(remoteScheduleClient(), fileRecordStore()));
    }

    RemoteScheduleClient remoteScheduleClient() {
        return single(RemoteScheduleClient.class, () -> new RemoteScheduleClient(apiRequestBuilder()));
    }

    ApiRequestBuilder apiRequestBuilder() {
        return single(ApiRequestBuilder.class, () -> new ApiRequestBuilder(apiDataSource()));
    }

    FileRecordStore fileRecordStore() {
        return single(FileRecordStore.class, () -> new FileRecordStore(cypheredFileDatabase()));
    }

    CypheredFileDatabase cypheredFileDatabase() {
        return single(CypheredFileDatabase.class, () -> CypheredFileDatabaseProvider.provideCypheredFileDatabase(databaseModule(), context()));
    }

    RemoteClient remoteClient() {
        return single(RemoteClient.class, () -> new RemoteClient(syncDelegate(), taskExecutor()));
    }

    ActionRunner actionRunner() {
        return single(ActionRunner.class, () -> new ActionRunner());
    }

    SearchService searchService() {
        return single(SearchService.class, () -> SearchServiceFactory.create(taskExecutor(), petitionDataFacade(), caseLookup()));
    }

    CaseLookup caseLookup() {
        return single(CaseLookup.class, () -> new CaseLookup(documentRepository2(), recordCoordinator(), localStore(), cachedRepository(), dataFetcher()));
    }

    CachedPatientRepository documentRepository2() {
        return single(CachedPatientRepository.class, () -> CachedPatientRepositoryFactory.create(specialtyDataRouter(), patientRepository(), expiryTracker(), roomLocalDataSource()));
    }

    PatientRepository patientRepository() {
        return single(PatientRepository.class, () -> PatientRepositoryFactory.create(clinicalQueryDataSource(), remoteRequestSource(), prescriptionLoader(), admissionMapper()));
    }

    ClinicalQueryDataSource clinicalQueryDataSource() {
        return single(ClinicalQueryDataSource.class, () -> new ClinicalQueryDataSource(apiDataSource()));
    }

    PrescriptionLoader prescriptionLoader() {
        return single(PrescriptionLoader.class, () -> PrescriptionLoaderFactory.create(listDataSource(), localStore(), eventListener(), stateSaver(), patientParser(), departmentRouter()));
    }

    EventListener eventListener() {
        return analyticsLogger();
    }

    AnalyticsLogger analyticsLogger() {
        return single(AnalyticsLogger.class, () -> AnalyticsModule.provideLogger(context()));
    }

    StateSaver stateSaver() {
        return single(StateSaver.class, () -> new StateSaver(trackingForwarder(), taskExecutor(), localStore(), dataFetcher()));
    }

    TrackingForwarder trackingForwarder() {
        return single(TrackingForwarder.class, () -> new TrackingForwarder(remoteSaver()));
    }

    RemoteSaver remoteSaver() {
        return single(RemoteSaver.class, () -> new RemoteSaver(remoteRequestSource()));
    }

    RecordCoordinator recordCoordinator() {
        return single(RecordCoordinator.class, () -> app.repository.CoordinatorFactory.create(itemRemoteRepository(), localEntryRepository()));
    }

    ItemRemoteRepository itemRemoteRepository() {
        return single(ItemRemoteRepository.class, () -> ModelFactory.create(episodeRemoteService(), remoteRequestSource(), episodeDataSource(), medicalRouteFileStore()));
    }

    EpisodeRemoteService episodeRemoteService() {
        return single(EpisodeRemoteService.class, () -> new EpisodeRemoteService(apiDataSource()));
    }

    EpisodeDataSource episodeDataSource() {
        return single(EpisodeDataSource.class, () -> com.zenvemex.iycp.data.remote_data_source.RemoteDataSourceModule.provideRemoteDataSource(localStore(), eventListener(), stateSaver(), departmentRouter()));
    }

    LocalEntryRepository localEntryRepository() {
        return single(LocalEntryRepository.class, () -> LocalEntryRepositoryFactory.create(cryptoHelper(), casiopeaRoomDatabase(), listConverter(), encounterMapper(), documentMapper()));
    }

    EncounterMapper encounterMapper() {
        return single(EncounterMapper.class, () -> new EncounterMapper(cryptoHelper()));
    }

    DocumentMapper documentMapper() {
        return single(DocumentMapper.class, () -> new DocumentMapper());
    }

    CachedRepository cachedRepository() {
        return single(CachedRepository.class, () -> new CachedRepository(remoteItemDataSource2(), preferenceSessionStore()));
    }

    RemoteItemDataSource2 remoteItemDataSource2() {
        return single(RemoteItemDataSource2.class, () -> new RemoteItemDataSource2(apiRequestBuilder(), remoteRequestSource(), workstationMapper()));
    }

    WorkstationMapper workstationMapper() {
        return single(WorkstationMapper.class, () -> new WorkstationMapper());
    }

    app.sync3.DocumentSaver documentSaver() {
        return single(app.sync3.DocumentSaver.class, () -> new app.sync3.DocumentSaver(taskExecutor(), petitionDataFacade(), localStore(), combinedItemRepository(), dataFetcher()));
    }

    app.sync3.ItemLoader itemLoader() {
        return single(app.sync3.ItemLoader.class, () -> app.sync3.ItemLoaderFactory.create(taskExecutor(), petitionDataFacade(), localStore()));
    }

    app.sync3.ListLoader listLoader() {
        return single(app.sync3.ListLoader.class, () -> app.sync3.ListLoaderFactory.create(taskExecutor(), petitionDataFacade(), localStore()));
    }

    PhoneCallPresenter phoneCallPresenter() {
        return single(PhoneCallPresenter.class, () -> new PhoneCallPresenter(fieldPermissionService()));
    }

    FieldPermissionService fieldPermissionService() {
        return single(FieldPermissionService.class, () -> new FieldPermissionService(preferencesStore()));
    }

    ItemVisibilityController itemVisibilityController() {
        return single(ItemVisibilityController.class, () -> new ItemVisibilityController());
    }

    TaskLauncher taskLauncher() {
        return single(TaskLauncher.class, () -> new TaskLauncher(taskExecutor(), dataFetcher(), cachedRepository()));
    }

    ListingLoader listingLoader() {
        return single(ListingLoader.class, () -> new ListingLoader(taskExecutor(), dataFetcher(), cachedRepository()));
    }

    LookupService lookupService() {
        return single(LookupService.class, () -> LookupTaskFactory.createLookupTask(remoteObservationSource(), taskExecutor()));
    }

    RemoteObservationSource remoteObservationSource() {
        return single(RemoteObservationSource.class, () -> new RemoteObservationSource(clinicalRemoteDataSource(), remoteRequestSource(), analyticReportMapper()));
    }

    AnalyticReportMapper analyticReportMapper() {
        return single(AnalyticReportMapper.class, () -> AnalyticReportMapperFactory.create());
    }

    ReportCreator reportCreator() {
        return single(ReportCreator.class, () -> ReportCreatorFactory.create(cachedRepository2(), taskExecutor(), recordLoader(), caseLookup()));
    }

    CachedClinicalRepository cachedRepository2() {
        return single(CachedClinicalRepository.class, () -> CachedClinicalRepositoryFactory.create(clinicalRepository(), itemLocalSource()));
    }

    ClinicalRepository clinicalRepository() {
        return single(ClinicalRepository.class, () -> ClinicalRepositoryFactory.create(clinicalRemoteDataSource(), remoteRequestSource(), orderMapper()));
    }

    OrderMapper orderMapper() {
        return single(OrderMapper.class, () -> OrderMapperFactory.create());
    }

    ItemLocalSource itemLocalSource() {
        return single(ItemLocalSource.class, () -> app.repository.ItemLocalSourceFactory.create(recordMapper(), casiopeaRoomDatabase(), listConverter()));
    }

    RecordMapper recordMapper() {
        return single(RecordMapper.class, () -> new RecordMapper());
    }

    app.usecase.RecordLoader recordLoader() {
        return single(app.usecase.RecordLoader.class, () -> new app.usecase.RecordLoader(documentRepository2(), recordCoordinator(), combinedItemRepository()));
    }

    app.data.DataLoader notificationDataLoader() {
        return single(app.data.DataLoader.class, () -> app.data.DataLoaderFactory.create(taskExecutor(), itemService(), dataSource(), dataFetcher()));
    }

    RecordUpdater recordUpdater() {
        return single(RecordUpdater.class, () -> RecordUpdaterFactory.createListener(taskExecutor(), itemService(), dataSource()));
    }

    NursingTaskUpdater recordUpdater2() {
        return single(NursingTaskUpdater.class, () -> new NursingTaskUpdater(sessionRepositoryWrapper(), taskExecutor(), dataFetcher()));
    }

    SessionRepositoryWrapper sessionRepositoryWrapper() {
        return single(SessionRepositoryWrapper.class, () -> new SessionRepositoryWrapper(remoteItemDataSource()));
    }

    RemoteItemDataSource remoteItemDataSource() {
        return single(RemoteItemDataSource.class, () -> RemoteItemDataSourceFactory.create(nursingTaskApi(), remoteRequestSource()));
    }

    NursingTaskApi nursingTaskApi() {
        return single(NursingTaskApi.class, () -> new NursingTaskApi(apiDataSource()));
    }

    ValidityChecker validityChecker() {
        return single(ValidityChecker.class, () -> new ValidityChecker(sessionRepositoryWrapper(), dataFetcher(), taskExecutor(), resourceProvider()));
    }

    PetitionVoider petitionVoider() {
        return single(PetitionVoider.class, () -> PetitionVoiderFactory.create(taskExecutor(), localStore(), cachedRepository2(), stateSaver()));
    }

    app.loader3.DetailLoader detailLoader() {
        return single(app.loader3.DetailLoader.class, () -> app.loader3.DetailLoaderFactory.create(taskExecutor(), itemResolver(), contentRepository(), centerListRepository(), localStore()));
    }

    ItemResolver itemResolver() {
        return single(ItemResolver.class, () -> new ItemResolver(documentRepository2(), recordCoordinator(), localStore(), cachedRepository()));
    }

    CenterListRepository centerListRepository() {
        return single(CenterListRepository.class, () -> CenterListRepositoryFactory.create(remoteListLoader3()));
    }

    RemoteDoctorListLoader remoteListLoader3() {
        return single(RemoteDoctorListLoader.class, () -> RemoteRepositoryFactory.create(doctorsRemoteSource(), remoteRequestSource()));
    }

    DoctorsRemoteSource doctorsRemoteSource() {
        return single(DoctorsRemoteSource.class, () -> new DoctorsRemoteSource(apiDataSource()));
    }

    app.loader3.ListLoader loader3ListLoader() {
        return single(app.loader3.ListLoader.class, () -> app.loader3.ListLoaderFactory.create(taskExecutor(), centerListRepository()));
    }

    PermissionHelper permissionHelper() {
        return single(PermissionHelper.class, () -> new PermissionHelper());
    }

    CaseLoader valueLoader2() {
        return single(CaseLoader.class, () -> CaseLoaderFactory.create(taskExecutor(), caseLookup()));
    }

    FlagChecker flagChecker() {
        return single(FlagChecker.class, () -> new FlagChecker(syncDelegate(), taskExecutor()));
    }

    NotesLoader notesLoader() {
        return single(NotesLoader.class, () -> new NotesLoader(settingsRepository(), taskExecutor()));
    }

    UploadRepository uploadRepository() {
        return single(UploadRepository.class, () -> new UploadRepository(taskExecutor(), settingsRepository(), localStore()));
    }

    NameAvailabilityChecker nameAvailabilityChecker() {
        return single(NameAvailabilityChecker.class, () -> new NameAvailabilityChecker(taskExecutor(), localStore(), settingsRepository()));
    }

    SettingWriter settingWriter() {
        return single(SettingWriter.class, () -> new SettingWriter(taskExecutor(), settingsRepository(), localStore()));
    }

    AcknowledgeAction acknowledgeAction() {
        return single(AcknowledgeAction.class, () -> new AcknowledgeAction(taskExecutor(), localStore(), settingsRepository()));
    }

    EnabledChecker enabledChecker() {
        return single(EnabledChecker.class, () -> new EnabledChecker(taskExecutor(), settingsRepository(), localStore()));
    }

    app.usecase.DirectoryCleaner directoryCleaner() {
        return single(app.usecase.DirectoryCleaner.class, () -> app.usecase.DirectoryCleanerFactory.create(taskExecutor()));
    }

    DocumentLoader documentLoader() {
        return single(DocumentLoader.class, () -> new DocumentLoader(taskExecutor(), dataFetcher(), recordCoordinator()));
    }

    ExpirationChecker expirationChecker() {
        return single(ExpirationChecker.class, () -> new ExpirationChecker(taskExecutor(), settingsRepository()));
    }

    StudyRequester studyRequester() {
        return single(StudyRequester.class, () -> new StudyRequester(taskExecutor(), remoteRecordGateway(), settingsRepository(), localStore()));
    }

    RemoteRecordGateway remoteRecordGateway() {
        return single(RemoteRecordGateway.class, () -> new RemoteRecordGateway(chemotherapyBagService()));
    }

    ChemotherapyBagService chemotherapyBagService() {
        return single(ChemotherapyBagService.class, () -> new ChemotherapyBagService(chemotherapyBagRemoteSource()));
    }

    ChemotherapyBagRemoteSource chemotherapyBagRemoteSource() {
        return single(ChemotherapyBagRemoteSource.class, () -> new ChemotherapyBagRemoteSource(apiDataSource()));
    }

    AttachmentValidator attachmentValidator() {
        return single(AttachmentValidator.class, () -> AttachmentValidatorFactory.create(taskExecutor()));
    }

    TextExporter textExporter() {
        return single(TextExporter.class, () -> new TextExporter());
    }

    AuthRetrySubmitter authRetrySubmitter() {
        return single(AuthRetrySubmitter.class, () -> AuthRetrySubmitterFactory.create(taskExecutor(), analyticsTracker(), dataSource()));
    }

    AnalyticsTracker analyticsTracker() {
        return whitelistRegistrar();
    }

    WhitelistRegistrar whitelistRegistrar() {
        return single(WhitelistRegistrar.class, () -> WhitelistRegistrarFactory.createRegistrar(pathwayRemoteSource(), preferencesStore()));
    }

    PathwayRemoteSource pathwayRemoteSource() {
        return single(PathwayRemoteSource.class, () -> PathwayDataSourceFactory.create(textFormatter(), mappedRequestDispatcher(), textCodec(), httpRequestFactory(), remoteRequestSource()));
    }

    Notifier notifier() {
        return single(Notifier.class, () -> NotifierFactory.create(taskExecutor(), analyticsTracker()));
    }

    HolderLoader holderLoader() {
        return single(HolderLoader.class, () -> HolderLoaderFactory.create(taskExecutor(), contentRepository(), centerPreferences()));
    }

    SettingsSaver settingsSaver() {
        return single(SettingsSaver.class, () -> app.usecase.SaveTaskFactory.create(taskExecutor(), itemService(), dataSource(), dataFetcher()));
    }

    ItemService itemService() {
        return single(ItemService.class, () -> new ItemService(documentRepository()));
    }

    DocumentRepository documentRepository() {
        return single(DocumentRepository.class, () -> RemoteServiceFactory.create(subscriptionRemoteDataSource(), remoteRequestSource(), notificationMapper()));
    }

    SubscriptionRemoteDataSource subscriptionRemoteDataSource() {
        return single(SubscriptionRemoteDataSource.class, () -> new SubscriptionRemoteDataSource(apiDataSource()));
    }

    NotificationMapper notificationMapper() {
        return single(NotificationMapper.class, () -> NotificationMapperFactory.create());
    }

    LoginUseCase loginUseCase() {
        return single(LoginUseCase.class, () -> {
            LoginUseCase instance = LoginUseCaseFactory.create();
            BindingHelper.setEntry(instance, eventListener());
            BindingHelper.setConfig(instance, localStore());
            BindingHelper.setDatabase(instance, casiopeaRoomDatabase());
            BindingHelper.setFormatter(instance, expiryTracker());
            BindingHelper.setPayload(instance, contactStoreWrapper());
            BindingHelper.setQueue(instance, formPhotoSender());
            BindingHelper.setSession(instance, dataSource());
            BindingHelper.setDelegate(instance, centerPreferences());
            BindingHelper.setRepository(instance, settingsRepository());
            BindingHelper.setNetwork(instance, syncDelegate());
            BindingHelper.setHandler(instance, itemService());
            BindingHelper.setListener(instance, mainRepository());
            BindingHelper.setService(instance, sectionServiceLoader());
            BindingHelper.setClock(instance, resourceProvider());
            BindingHelper.setState(instance, scribeFlagSaver());
            BindingHelper.setRouter(instance, recordSyncer());
            BindingHelper.setCache(instance, preferencesStore());
            BindingHelper.setRunner(instance, taskExecutor());
            BindingHelper.setStore(instance, cachedRepository());
            return instance;
        });
    }

    NotifyAction notifyAction() {
        return single(NotifyAction.class, () -> new NotifyAction(taskExecutor(), cachedRepository()));
    }

    BiometricLoader biometricLoader() {
        return single(BiometricLoader.class, () -> new BiometricLoader(taskExecutor(), cachedRepository(), resourceProvider(), settingsRepository()));
    }

    ValueWriter valueWriter() {
        return single(ValueWriter.class, () -> new ValueWriter(taskExecutor(), settingsRepository()));
    }

    ExistenceQuery existenceQuery() {
        return single(ExistenceQuery.class, () -> new ExistenceQuery(taskExecutor(), settingsRepository()));
    }

    ItemDeleter itemDeleter() {
        return single(ItemDeleter.class, () -> new ItemDeleter(taskExecutor(), tokenGateway(), preferencesGateway()));
    }

    TokenGateway tokenGateway() {
        return single(TokenGateway.class, () -> new TokenGateway(centroQisService()));
    }

    CentroQisService centroQisService() {
        return single(CentroQisService.class, () -> new CentroQisService(centerQisRepository()));
    }

    CenterQisRepository centerQisRepository() {
        return single(CenterQisRepository.class, () -> new CenterQisRepository(apiDataSource()));
    }

    PreferencesGateway preferencesGateway() {
        return single(PreferencesGateway.class, () -> new PreferencesGateway(preferencesStore()));
    }

    com.zenvemex.iycp.presentation.annotations.ItemListPresenter itemListPresenter() {
        return single(com.zenvemex.iycp.presentation.annotations.ItemListPresenter.class, () -> new com.zenvemex.iycp.presentation.annotations.ItemListPresenter(itemRepository(), repositoryItemLoader()));
    }

    ItemRepository itemRepository() {
        return single(ItemRepository.class, () -> new ItemRepository(remotedatasourceCatalogRepository(), prescriptionLocalDataSource(), entryRepository(), taskCountStore(), expiryTracker(), resourceProvider(), repositoryItemLoader()));
    }

    PrescriptionLocalDataSource prescriptionLocalDataSource() {
        return single(PrescriptionLocalDataSource.class, () -> new PrescriptionLocalDataSource(casiopeaRoomDatabase(), cryptoHelper()));
    }

    app.prescription.EntryRepository entryRepository() {
        return single(app.prescription.EntryRepository.class, () -> new app.prescription.EntryRepository(onePerSessionUpdatableRoomDatabase(), listConverter(), cryptoHelper()));
    }

    TaskCountStore taskCountStore() {
        return single(TaskCountStore.class, () -> new TaskCountStore(preferencesStore()));
    }

    app.repository.ItemLoader repositoryItemLoader() {
        return single(app.repository.ItemLoader.class, () -> new app.repository.ItemLoader(localStore(), contactStoreWrapper(), taskExecutor()));
    }

    ContactStoreWrapper contactStoreWrapper() {
        return single(ContactStoreWrapper.class, () -> new ContactStoreWrapper(clipboardSync()));
    }

    ClipboardSync clipboardSync() {
        return single(ClipboardSync.class, () -> new ClipboardSync(clipboardEntryDatabase(), new ClipboardSync.ClipboardMapper(listConverter())));
    }

    ClipboardEntryDatabase clipboardEntryDatabase() {
        return single(ClipboardEntryDatabase.class, () -> ClipboardEntryDatabaseProvider.provideClipboardEntryDatabase(databaseModule(), context()));
    }

    CompanionUpdater recordLoader3() {
        return single(CompanionUpdater.class, () -> new CompanionUpdater(taskExecutor(), cachedRepository2()));
    }

    RemoteCaller remoteCaller() {
        return single(RemoteCaller.class, () -> new RemoteCaller(taskExecutor(), cachedRepository2()));
    }

    ConsentRepository consentRepository() {
        return signatureStore();
    }

    SignatureStore signatureStore() {
        return single(SignatureStore.class, () -> new SignatureStore());
    }

    NoteSaver noteSaver() {
        return single(NoteSaver.class, () -> new NoteSaver(dataRepository(), combinedItemRepository(), localStore(), taskExecutor(), stateSaver(), dataFetcher()));
    }

    DataRepository dataRepository() {
        return single(DataRepository.class, () -> DataRepositoryFactory.create(noteRepository(), specialtyDataRouter()));
    }

    NoteRepository noteRepository() {
        return single(NoteRepository.class, () -> RemoteDataSourceFactory.createRemoteDataSource(notesRemoteSource(), remoteRequestSource(), detailNoteDataSource(), eventListener(), keyValueResponseMapper(), noteTypeResponseMapper()));
    }

    NotesRemoteSource notesRemoteSource() {
        return single(NotesRemoteSource.class, () -> new NotesRemoteSource(apiDataSource()));
    }

    DetailNoteDataSource detailNoteDataSource() {
        return single(DetailNoteDataSource.class, () -> DetailNoteDataSourceFactory.create(admissionMapper()));
    }

    KeyValueResponseMapper keyValueResponseMapper() {
        return single(KeyValueResponseMapper.class, () -> KeyValueMapperFactory.create());
    }

    NoteTypeResponseMapper noteTypeResponseMapper() {
        return single(NoteTypeResponseMapper.class, () -> NoteTypeResponseMapperFactory.create());
    }

    StringFetcher stringFetcher() {
        return single(StringFetcher.class, () -> StringFetcherFactory.create(taskExecutor(), localStore()));
    }

    NoteVisibilityLoader listLoader3() {
        return single(NoteVisibilityLoader.class, () -> app.usecase.NoteVisibilityLoaderFactory.create(dataRepository(), taskExecutor()));
    }

    NoteFormLoader detailLoader3() {
        return single(NoteFormLoader.class, () -> new NoteFormLoader(dataRepository(), taskExecutor(), caseLookup()));
    }

    FlagSetter flagSetter() {
        return single(FlagSetter.class, () -> new FlagSetter(taskExecutor(), settingsRepository(), localStore()));
    }

    FlagLoader flagLoader() {
        return single(FlagLoader.class, () -> new FlagLoader(taskExecutor(), settingsRepository(), localStore()));
    }

    RecordsLoader recordsLoader() {
        return single(RecordsLoader.class, () -> new RecordsLoader(taskExecutor(), remoteGatewayFacade()));
    }

    RemoteGatewayFacade remoteGatewayFacade() {
        return single(RemoteGatewayFacade.class, () -> UserRemoteFactory.create(remoteApiGateway()));
    }

    RemoteApiGateway remoteApiGateway() {
        return single(RemoteApiGateway.class, () -> new RemoteApiGateway(clinicalDataApi(), remoteRequestSource(), clinicalRemoteDataSource(), diagnosisResponseMapper(), organizationMapper(), dischargeTypeMapper(), reportTemplateMapper(), dischargeResponseMapper(), deviceAdministrationMapper(), sectionMapper(), reportMapper()));
    }

    ClinicalDataApi clinicalDataApi() {
        return single(ClinicalDataApi.class, () -> new ClinicalDataApi(apiDataSource()));
    }

    DiagnosisResponseMapper diagnosisResponseMapper() {
        return single(DiagnosisResponseMapper.class, () -> DiagnosisMapperFactory.create());
    }

    OrganizationMapper organizationMapper() {
        return single(OrganizationMapper.class, () -> OrganizationMapperFactory.create());
    }

    DischargeTypeMapper dischargeTypeMapper() {
        return single(DischargeTypeMapper.class, () -> DischargeTypeMapperProvider.create());
    }

    ReportTemplateMapper reportTemplateMapper() {
        return single(ReportTemplateMapper.class, () -> ReportTemplateMapperFactory.create());
    }

    DischargeResponseMapper dischargeResponseMapper() {
        return single(DischargeResponseMapper.class, () -> new DischargeResponseMapper());
    }

    DeviceAdministrationMapper deviceAdministrationMapper() {
        return single(DeviceAdministrationMapper.class, () -> com.zenvemex.iycp.data.remote_data_source.DeviceAdministrationMapperFactory.create());
    }

    SectionMapper sectionMapper() {
        return single(SectionMapper.class, () -> SectionMapperFactory.create());
    }

    ReportMapper reportMapper() {
        return single(ReportMapper.class, () -> new ReportMapper());
    }

    app.usecase.FilteredListLoader filteredListLoader() {
        return single(app.usecase.FilteredListLoader.class, () -> new app.usecase.FilteredListLoader(taskExecutor(), remoteGatewayFacade()));
    }

    SectionUserLoader listLoader2() {
        return single(SectionUserLoader.class, () -> new SectionUserLoader(taskExecutor(), remoteGatewayFacade()));
    }

    SecondaryDiagnosisLoader listLoader5() {
        return single(SecondaryDiagnosisLoader.class, () -> SecondaryDiagnosisLoaderFactory.create(remoteGatewayFacade(), taskExecutor()));
    }

    ReservationDetailsLoader reservationDetailsLoader() {
        return single(ReservationDetailsLoader.class, () -> new ReservationDetailsLoader(caseLookup(), taskExecutor(), remoteGatewayFacade()));
    }

    OrderSubmitter orderSubmitter() {
        return single(OrderSubmitter.class, () -> new OrderSubmitter(taskExecutor(), remoteGatewayFacade(), localEntryRepository2(), combinedItemRepository()));
    }

    LocalTypeFilterRepository localEntryRepository2() {
        return single(LocalTypeFilterRepository.class, () -> LocalSourceFactory.createLocalSource(cryptoHelper(), noteMapper(), casiopeaRoomDatabase(), listConverter()));
    }

    NoteMapper noteMapper() {
        return single(NoteMapper.class, () -> new NoteMapper());
    }

    app.usecase.ListFetcher listFetcher() {
        return single(app.usecase.ListFetcher.class, () -> ListFetcherFactory.create(remoteGatewayFacade(), taskExecutor()));
    }

    PreferenceWriter preferenceWriter() {
        return single(PreferenceWriter.class, () -> PreferenceWriterFactory.create(taskExecutor(), preferencesStore(), localStore()));
    }

    PreferenceLoader preferenceLoader() {
        return single(PreferenceLoader.class, () -> PrefsFactory.create(taskExecutor(), preferencesStore(), localStore()));
    }

    NamedListLoader namedListLoader() {
        return single(NamedListLoader.class, () -> NamedListLoaderFactory.create(remoteGatewayFacade(), taskExecutor()));
    }

    DocumentDataLoader documentDataLoader() {
        return single(DocumentDataLoader.class, () -> DocumentDataLoaderFactory.create(taskExecutor(), remoteGatewayFacade()));
    }

    app.usecase.ItemListLoader itemListLoader() {
        return single(app.usecase.ItemListLoader.class, () -> app.usecase.ItemListLoaderFactory.create(remoteGatewayFacade(), taskExecutor()));
    }

    RecordListLoader recordListLoader() {
        return single(RecordListLoader.class, () -> RecordListLoaderFactory.create(remoteGatewayFacade(), taskExecutor()));
    }

    CovidIndicatorLoader reportLoader2() {
        return single(CovidIndicatorLoader.class, () -> new CovidIndicatorLoader(taskExecutor(), treatmentSource()));
    }

    TreatmentSource treatmentSource() {
        return single(TreatmentSource.class, () -> new TreatmentSource(sessionRepository()));
    }

    SessionRepository sessionRepository() {
        return single(SessionRepository.class, () -> new SessionRepository(covidRemoteService(), remoteRequestSource(), valueResponseMapper()));
    }

    CovidRemoteService covidRemoteService() {
        return single(CovidRemoteService.class, () -> new CovidRemoteService(apiDataSource()));
    }

    ValueResponseMapper valueResponseMapper() {
        return single(ValueResponseMapper.class, () -> new ValueResponseMapper());
    }

    SubmitService submitService() {
        return single(SubmitService.class, () -> new SubmitService(taskExecutor(), treatmentSource()));
    }

    ActionDispatcher actionDispatcher() {
        return single(ActionDispatcher.class, () -> new ActionDispatcher(taskExecutor(), treatmentSource(), localStore()));
    }

    DischargeReasonLoader itemLoader3() {
        return single(DischargeReasonLoader.class, () -> new DischargeReasonLoader(taskExecutor(), remoteGatewayFacade()));
    }

    ReportContentLoader detailLoader2() {
        return single(ReportContentLoader.class, () -> ReportContentLoaderFactory.create(taskExecutor(), remoteGatewayFacade()));
    }

    SubmitCommand submitCommand() {
        return single(SubmitCommand.class, () -> SubmitCommandFactory.create(taskExecutor(), remoteGatewayFacade()));
    }

    ProgressTracker progressTracker() {
        return single(ProgressTracker.class, () -> new ProgressTracker(mainThreadExecutor(), threadExecutor()));
    }

    EventPublisher eventPublisher() {
        return single(EventPublisher.class, () -> new EventPublisher(taskExecutor(), remoteGatewayFacade()));
    }

    app.form.ItemLoader formItemLoader() {
        return single(app.form.ItemLoader.class, () -> app.form.ItemLoaderFactory.create(taskExecutor(), noteSyncRepository()));
    }

    NoteSyncRepository noteSyncRepository() {
        return single(NoteSyncRepository.class, () -> new NoteSyncRepository(idDescriptionDataSource(), medicalRouteFileStore()));
    }

    IdDescriptionDataSource idDescriptionDataSource() {
        return single(IdDescriptionDataSource.class, () -> new IdDescriptionDataSource(clinicalPathwayApi()));
    }

    ClinicalPathwayApi clinicalPathwayApi() {
        return single(ClinicalPathwayApi.class, () -> new ClinicalPathwayApi(apiDataSource()));
    }

    app.document.DocumentPresenter documentPresenter() {
        return single(app.document.DocumentPresenter.class, () -> new app.document.DocumentPresenter(byteSink()));
    }

    ByteSink byteSink() {
        return single(ByteSink.class, () -> new ByteSink());
    }

    ServiceRouter serviceRouter() {
        return single(ServiceRouter.class, () -> RouterFactory.create(documentSync(), exportService()));
    }

    DocumentSync documentSync() {
        return single(DocumentSync.class, () -> TransferFactory.createTransfer(localStore(), taskExecutor(), dataFetcher(), cachedRepository(), documentRepository2(), combinedItemRepository()));
    }

    ExportService exportService() {
        return single(ExportService.class, () -> ExportServiceFactory.create(combinedItemRepository(), taskExecutor(), localStore(), caseLookup()));
    }

    RecordCreator recordCreator() {
        return single(RecordCreator.class, () -> CreateTaskFactory.createRecordTask(taskExecutor(), pageStoreWrapper(), localStore(), recordLoader(), settingsRepository(), cachedRepository(), dataFetcher()));
    }

    PageStoreWrapper pageStoreWrapper() {
        return single(PageStoreWrapper.class, () -> PageStoreWrapperFactory.create(documentFetchRouter()));
    }

    DocumentFetchRouter documentFetchRouter() {
        return single(DocumentFetchRouter.class, () -> DocumentFetchRouterFactory.create(patientHistoryRemoteService(), remoteRequestSource(), reportParser()));
    }

    PatientHistoryRemoteService patientHistoryRemoteService() {
        return single(PatientHistoryRemoteService.class, () -> new PatientHistoryRemoteService(apiDataSource()));
    }

    ReportParser reportParser() {
        return single(ReportParser.class, () -> com.zenvemex.iycp.data.remote_data_source.ReportParserFactory.createProvider(admissionMapper()));
    }

    MedicalObjectDocumentCreator documentCreator2() {
        return single(MedicalObjectDocumentCreator.class, () -> TaskFactoryModule.create(taskExecutor(), pageStoreWrapper(), localStore(), settingsRepository(), dataFetcher()));
    }

    SearchRunner searchRunner() {
        return single(SearchRunner.class, () -> new SearchRunner(taskExecutor(), remoteReportSource()));
    }

    RemoteReportSource remoteReportSource() {
        return single(RemoteReportSource.class, () -> ReportSourceFactory.createReportSource(remoteItemApi()));
    }

    RemoteItemApi remoteItemApi() {
        return single(RemoteItemApi.class, () -> app.repository.RemoteSourceFactory.createRemoteSource(webdialogService(), remoteRequestSource()));
    }

    WebdialogService webdialogService() {
        return single(WebdialogService.class, () -> new WebdialogService(apiDataSource()));
    }

    app.records.FormLoader formLoader() {
        return single(app.records.FormLoader.class, () -> app.records.FormLoaderFactory.create(taskExecutor(), localStore(), resourceTextProvider(), filterRepository()));
    }

    ResourceTextProvider resourceTextProvider() {
        return single(ResourceTextProvider.class, () -> ResourceTextProviderFactory.create(resourceProvider()));
    }

    FilterRepository filterRepository() {
        return single(FilterRepository.class, () -> new FilterRepository(filterLocalDataSource()));
    }

    FilterLocalDataSource filterLocalDataSource() {
        return single(FilterLocalDataSource.class, () -> FilterDataSourceFactory.create(cryptoHelper(), casiopeaFilterDataBaseHelper(), addressMapper()));
    }

    AddressMapper addressMapper() {
        return single(AddressMapper.class, () -> new AddressMapper());
    }

    SimpleRemoteRunner simpleRemoteRunner() {
        return single(SimpleRemoteRunner.class, () -> new SimpleRemoteRunner(taskExecutor(), settingsRepository(), localStore()));
    }

    IdentifierLoader identifierLoader() {
        return single(IdentifierLoader.class, () -> new IdentifierLoader(taskExecutor(), settingsRepository(), localStore()));
    }

    SyncCoordinator syncCoordinator() {
        return single(SyncCoordinator.class, () -> new SyncCoordinator(reportGateway(), taskExecutor(), dataFetcher()));
    }

    ReportGateway reportGateway() {
        return single(ReportGateway.class, () -> new ReportGateway(episodeService(), episodeRepository()));
    }

    EpisodeService episodeService() {
        return single(EpisodeService.class, () -> new EpisodeService(episodeImputationApi()));
    }

    EpisodeImputationApi episodeImputationApi() {
        return single(EpisodeImputationApi.class, () -> new EpisodeImputationApi(apiDataSource(), preferencesGateway()));
    }

    EpisodeRepository episodeRepository() {
        return single(EpisodeRepository.class, () -> new EpisodeRepository(qisDatabase(), cryptoHelper()));
    }

    QisDatabase qisDatabase() {
        return single(QisDatabase.class, () -> QisDatabaseProvider.provideQisDatabase(databaseModule(), context()));
    }

    ChecklistLoader checklistLoader() {
        return single(ChecklistLoader.class, () -> ChecklistLoaderFactory.create(taskExecutor(), documentRepository2(), repositoryFacade(), localStore(), cachedRepository(), dataFetcher()));
    }

    AttachmentUploader attachmentUploader() {
        return single(AttachmentUploader.class, () -> new AttachmentUploader(taskExecutor(), fileGateway(), dataFetcher()));
    }

    FileGateway fileGateway() {
        return single(FileGateway.class, () -> new FileGateway(episodeImageRepository()));
    }

    EpisodeImageRepository episodeImageRepository() {
        return single(EpisodeImageRepository.class, () -> new EpisodeImageRepository(episodeImageApi(), remoteRequestSource()));
    }

    EpisodeImageApi episodeImageApi() {
        return single(EpisodeImageApi.class, () -> new EpisodeImageApi(apiDataSource()));
    }

    UrlResolver urlResolver() {
        return single(UrlResolver.class, () -> new UrlResolver(taskExecutor(), fileGateway(), dataFetcher()));
    }

    ExtendedFetcher extendedFetcher() {
        return single(ExtendedFetcher.class, () -> ExtendedFetcherFactory.create(repositoryFacade(), taskExecutor(), recordLoader(), localStore(), cachedRepository(), dataFetcher(), remoteGatewayFacade()));
    }

    app.form.ItemFetcher itemFetcher() {
        return single(app.form.ItemFetcher.class, () -> new app.form.ItemFetcher(repositoryFacade(), taskExecutor()));
    }

    SelectedCenterLoader objectLoader2() {
        return single(SelectedCenterLoader.class, () -> new SelectedCenterLoader(taskExecutor(), contentRepository(), localStore(), centerPreferences()));
    }

    ItemListRepository itemListRepository() {
        return single(ItemListRepository.class, () -> new ItemListRepository(combinedItemRepository(), documentRepository2()));
    }

    FormDataCache formDataCache() {
        return single(FormDataCache.class, () -> {
            FormDataCache instance = FormDataCacheFactory.create();
            FormDataCacheInjector.injectTaskQueue(instance, taskExecutor());
            FormDataCacheInjector.injectSessionProvider(instance, sectionRepository());
            FormDataCacheInjector.injectPrescriptionService(instance, clinicalDataRepository());
            FormDataCacheInjector.injectPetitionService(instance, petitionListRepository());
            FormDataCacheInjector.injectFormService(instance, repositoryFacade());
            FormDataCacheInjector.injectResponseService(instance, clinicalDataRepository2());
            return instance;
        });
    }

    SectionRepository sectionRepository() {
        return single(SectionRepository.class, () -> new SectionRepository(listRepository()));
    }

    ClinicalDataRepository clinicalDataRepository() {
        return single(ClinicalDataRepository.class, () -> new ClinicalDataRepository(remoteDataRepository(), tmpPrescriptionStorage(), localCacheStore()));
    }

    RemoteDataRepository remoteDataRepository() {
        return single(RemoteDataRepository.class, () -> new RemoteDataRepository(prescriptionRequests(), unitMapper(), eventListener(), prescriptionJsonParser(), identifierNameMapper(), isolationMapper(), prescriptionMapper3(), hourlyScheduleMapper(), alertMessageBuilder(), listingRemoteSource(), documentRemoteSource(), serviceDataSource(), namedItemMapper(), scheduleParser(), remoteRequestSource(), stateSaver()));
    }

    PrescriptionRequests prescriptionRequests() {
        return single(PrescriptionRequests.class, () -> new PrescriptionRequests(apiDataSource()));
    }

    UnitMapper unitMapper() {
        return single(UnitMapper.class, () -> new UnitMapper());
    }

    PrescriptionJsonParser prescriptionJsonParser() {
        return single(PrescriptionJsonParser.class, () -> new PrescriptionJsonParser());
    }

    IdentifierNameMapper identifierNameMapper() {
        return single(IdentifierNameMapper.class, () -> new IdentifierNameMapper());
    }

    IsolationMapper isolationMapper() {
        return single(IsolationMapper.class, () -> IsolationMapperFactory.create());
    }

    EpisodePrescriptionMapper prescriptionMapper3() {
        return single(EpisodePrescriptionMapper.class, () -> EpisodePrescriptionMapperFactory.create());
    }

    HourlyScheduleMapper hourlyScheduleMapper() {
        return single(HourlyScheduleMapper.class, () -> com.zenvemex.iycp.data.remote_data_source.HourlyScheduleMapperFactory.create());
    }

    AlertMessageBuilder alertMessageBuilder() {
        return single(AlertMessageBuilder.class, () -> AlertParserFactory.newAlertParser());
    }

    ListingRemoteSource listingRemoteSource() {
        return single(ListingRemoteSource.class, () -> DrugDataSourceProvider.create());
    }

    ServiceDataSource serviceDataSource() {
        return single(ServiceDataSource.class, () -> ServiceDataSourceFactory.create());
    }

    NamedItemMapper namedItemMapper() {
        return single(NamedItemMapper.class, () -> new NamedItemMapper());
    }

    ScheduleParser scheduleParser() {
        return single(ScheduleParser.class, () -> MapperFactory.newInstance());
    }

    TmpPrescriptionStorage tmpPrescriptionStorage() {
        return single(TmpPrescriptionStorage.class, () -> PrescriptionStorageFactory.create(resourceProvider()));
    }

    LocalCacheStore localCacheStore() {
        return single(LocalCacheStore.class, () -> LocalCacheFactory.create(casiopeaRoomDatabase(), listConverter(), documentMapper2(), preferencesStore()));
    }

    PrescriptionCacheMapper documentMapper2() {
        return single(PrescriptionCacheMapper.class, () -> new PrescriptionCacheMapper());
    }

    PetitionListRepository petitionListRepository() {
        return single(PetitionListRepository.class, () -> new PetitionListRepository(categoryTreeFetcher(), listCache(), petitionRepository(), petitionSync()));
    }

    CategoryTreeFetcher categoryTreeFetcher() {
        return single(CategoryTreeFetcher.class, () -> new CategoryTreeFetcher(prestationRequests(), remoteRequestSource(), orderItemMapper(), clinicalItemMapper(), areaResponseMapper(), procedureItemMapper(), prestationMapper()));
    }

    PrestationRequests prestationRequests() {
        return single(PrestationRequests.class, () -> new PrestationRequests(apiDataSource()));
    }

    ClinicalItemMapper clinicalItemMapper() {
        return single(ClinicalItemMapper.class, () -> ClinicalItemMapperFactory.newInstance());
    }

    AreaResponseMapper areaResponseMapper() {
        return single(AreaResponseMapper.class, () -> AreaMapperFactory.create());
    }

    ProcedureItemMapper procedureItemMapper() {
        return single(ProcedureItemMapper.class, () -> ProcedureItemMapperFactory.create());
    }

    PrestationMapper prestationMapper() {
        return single(PrestationMapper.class, () -> new PrestationMapper());
    }

    ListCache listCache() {
        return single(ListCache.class, () -> new ListCache());
    }

    PetitionRepository petitionRepository() {
        return single(PetitionRepository.class, () -> new PetitionRepository(casiopeaPetitionElementsDataRoomDatabase(), new PetitionRepository.PetitionAction(casiopeaPetitionElementsDataRoomDatabase()), new PetitionRepository.QuestionAction(casiopeaPetitionElementsDataRoomDatabase()), preferencesStore()));
    }

    CasiopeaPetitionElementsDataRoomDatabase casiopeaPetitionElementsDataRoomDatabase() {
        return single(CasiopeaPetitionElementsDataRoomDatabase.class, () -> CasiopeaPetitionElementsDatabaseProvider.providePetitionElementsDatabase(databaseModule(), context(), storageEventListener()));
    }

    PetitionSync petitionSync() {
        return single(PetitionSync.class, () -> new PetitionSync(casiopeaPetitionElementsDataRoomDatabase(), new PetitionSync.FileActions(casiopeaPetitionElementsDataRoomDatabase()), new PetitionSync.FolderActions(casiopeaPetitionElementsDataRoomDatabase())));
    }

    Validator validator() {
        return single(Validator.class, () -> new Validator());
    }

    app.sync3.RecordFetcher recordFetcher() {
        return single(app.sync3.RecordFetcher.class, () -> new app.sync3.RecordFetcher(taskExecutor(), itemListRepository()));
    }

    FormDataLoader formDataLoader() {
        return single(FormDataLoader.class, () -> new FormDataLoader(taskExecutor(), repositoryFacade()));
    }

    FetchScheduler fetchScheduler() {
        return single(FetchScheduler.class, () -> FetchSchedulerFactory.create(repositoryFacade(), taskExecutor(), dataFetcher()));
    }

    app.form.ListLoader formListLoader() {
        return single(app.form.ListLoader.class, () -> app.form.ListLoaderFactory.create(taskExecutor(), repositoryFacade(), formValueBuilder()));
    }

    FormValueBuilder formValueBuilder() {
        return single(FormValueBuilder.class, () -> new FormValueBuilder());
    }

    DataSourceBatchRunner dataSourceBatchRunner() {
        return single(DataSourceBatchRunner.class, () -> DataSourceBatchRunnerFactory.create(taskExecutor(), repositoryFacade()));
    }

    ConfirmTask confirmTask() {
        return single(ConfirmTask.class, () -> {
            ConfirmTask instance = ConfirmTaskFactory.create();
            ConfirmTaskBinder.bindStore(instance, repositoryFacade());
            ConfirmTaskBinder.bindRepository(instance, clinicalDataRepository2());
            ConfirmTaskBinder.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    ProfileUpdater profileUpdater() {
        return single(ProfileUpdater.class, () -> {
            ProfileUpdater instance = ProfileUpdaterFactory.create();
            ProfileUpdaterInjector.setRepository(instance, repositoryFacade());
            ProfileUpdaterInjector.setScheduler(instance, taskExecutor());
            return instance;
        });
    }

    NoteSaveTask noteSaveTask() {
        return single(NoteSaveTask.class, () -> {
            NoteSaveTask instance = NoteSaveTaskFactory.create();
            NoteSaveTaskBinder.bindRepository(instance, clinicalDataRepository2());
            NoteSaveTaskBinder.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    StatusUpdater statusUpdater() {
        return single(StatusUpdater.class, () -> {
            StatusUpdater instance = StatusUpdaterFactory.create();
            StatusUpdaterInjector.bindReceipt(instance, petitionListRepository());
            StatusUpdaterInjector.bindStore(instance, clinicalDataRepository());
            StatusUpdaterInjector.bindRepository(instance, clinicalDataRepository2());
            StatusUpdaterInjector.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    DataSourceActionRunner dataSourceActionRunner() {
        return single(DataSourceActionRunner.class, () -> DataSourceActionRunnerFactory.create(taskExecutor(), noteSyncRepository()));
    }

    VisitDetailsSubmitter visitDetailsSubmitter() {
        return single(VisitDetailsSubmitter.class, () -> new VisitDetailsSubmitter(recordCoordinator(), taskExecutor()));
    }

    ReportSender reportSender() {
        return single(ReportSender.class, () -> new ReportSender(taskExecutor(), localStore(), repositoryFacade(), dataFetcher()));
    }

    SubmitTask submitTask() {
        return single(SubmitTask.class, () -> {
            SubmitTask instance = SubmitTaskFactory.create();
            SubmitTaskBinder.bindRepository(instance, clinicalDataRepository2());
            SubmitTaskBinder.bindValidator(instance, recordSyncer());
            SubmitTaskBinder.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    RecordSyncer recordSyncer() {
        return single(RecordSyncer.class, () -> {
            RecordSyncer instance = RecordSyncerFactory.create();
            RecordSyncerInjector.injectReportRepository(instance, repositoryFacade());
            RecordSyncerInjector.injectPathwayService(instance, petitionListRepository());
            RecordSyncerInjector.injectBackgroundService(instance, clinicalDataRepository());
            RecordSyncerInjector.injectRecordRepository(instance, clinicalDataRepository2());
            return instance;
        });
    }

    TemplateSaveTask templateSaveTask() {
        return single(TemplateSaveTask.class, () -> {
            TemplateSaveTask instance = TemplateSaveTaskFactory.create();
            TemplateSaveTaskBinder.bindRepository(instance, clinicalDataRepository2());
            TemplateSaveTaskBinder.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    SaveTask saveTask() {
        return single(SaveTask.class, () -> {
            SaveTask instance = app.clinical.SaveTaskFactory.create();
            SaveTaskBinder.bindStore(instance, repositoryFacade());
            SaveTaskBinder.bindAudit(instance, petitionListRepository());
            SaveTaskBinder.bindSync(instance, clinicalDataRepository());
            SaveTaskBinder.bindRepository(instance, clinicalDataRepository2());
            SaveTaskBinder.bindScheduler(instance, taskExecutor());
            return instance;
        });
    }

    RemoteFetcher remoteFetcher() {
        return single(RemoteFetcher.class, () -> new RemoteFetcher(taskExecutor(), clinicalDataRepository2()));
    }

    app.clinical.RecordSaver clinicalRecordSaver() {
        return single(app.clinical.RecordSaver.class, () -> {
            app.clinical.RecordSaver instance = RecordSaverFactory.create();
            RecordSaverInjector.injectRepository(instance, clinicalDataRepository2());
            RecordSaverInjector.injectExecutor(instance, taskExecutor());
            return instance;
        });
    }

    RecordAnalyzer recordAnalyzer() {
        return single(RecordAnalyzer.class, () -> {
            RecordAnalyzer instance = RecordAnalyzerFactory.create();
            RecordAnalyzerInjector.injectRepository(instance, clinicalDataRepository2());
            RecordAnalyzerInjector.injectExecutor(instance, taskExecutor());
            return instance;
        });
    }

    DialogController dialogController() {
        return single(DialogController.class, () -> ControllerFactory.dialogController());
    }

    ConsentPresenter consentPresenter() {
        return single(ConsentPresenter.class, () -> new ConsentPresenter());
    }

    CurrentUserLoader currentUserLoader() {
        return single(CurrentUserLoader.class, () -> UserLoaderFactory.create(resourceTextProvider(), taskExecutor()));
    }

    SurgeryChecklistLoader surgeryChecklistLoader() {
        return single(SurgeryChecklistLoader.class, () -> SurgeryChecklistLoaderFactory.create(taskExecutor(), documentRepository2(), repositoryFacade(), localStore(), resultService(), dataFetcher(), remoteGatewayFacade()));
    }

    LookupLoader lookupLoader() {
        return single(LookupLoader.class, () -> LookupLoaderFactory.create(taskExecutor(), checklistStatusBuilder()));
    }

    ChecklistStatusBuilder checklistStatusBuilder() {
        return single(ChecklistStatusBuilder.class, () -> new ChecklistStatusBuilder());
    }

    RequestLoader requestLoader() {
        return single(RequestLoader.class, () -> new RequestLoader(sectionServiceLoader(), descriptorService(), taskExecutor(), dataFetcher(), settingsRepository()));
    }

    DescriptorService descriptorService() {
        return single(DescriptorService.class, () -> new DescriptorService());
    }

    ProfileSaver profileSaver() {
        return single(ProfileSaver.class, () -> new ProfileSaver(sectionServiceLoader(), localStore(), descriptorService(), taskExecutor(), cachedRepository(), dataFetcher(), settingsRepository()));
    }

    ItemSelector itemSelector() {
        return single(ItemSelector.class, () -> SelectModuleFactory.create(resourceTextProvider(), sectionServiceLoader(), taskExecutor(), resourceProvider(), preferencesStore(), descriptorService(), localStore(), cachedRepository(), settingsRepository()));
    }

    EntityLoader entityLoader() {
        return single(EntityLoader.class, () -> EntityLoaderFactory.create(documentRepository2(), taskExecutor()));
    }

    PreferenceSaver preferenceSaver() {
        return single(PreferenceSaver.class, () -> PreferenceSaverFactory.create(taskExecutor(), preferencesStore()));
    }

    ConsentSaver consentSaver() {
        return single(ConsentSaver.class, () -> new ConsentSaver(taskExecutor(), settingsRepository()));
    }

    OfflineSaver offlineSaver() {
        return single(OfflineSaver.class, () -> new OfflineSaver(taskExecutor(), syncRepository(), daoAccessor(), preferencesGateway()));
    }

    SyncRepository syncRepository() {
        return single(SyncRepository.class, () -> new SyncRepository(offlineDataSource(), daoAccessor(), configurationRepository()));
    }

    OfflineDataSource offlineDataSource() {
        return single(OfflineDataSource.class, () -> new OfflineDataSource(offlineApi()));
    }

    OfflineApi offlineApi() {
        return single(OfflineApi.class, () -> new OfflineApi(apiDataSource()));
    }

    DaoAccessor daoAccessor() {
        return single(DaoAccessor.class, () -> AccessorModule.provideAccessor(qisDatabase()));
    }

    ConfigurationRepository configurationRepository() {
        return single(ConfigurationRepository.class, () -> new ConfigurationRepository(configurationApi(), remoteRequestSource()));
    }

    ConfigurationApi configurationApi() {
        return single(ConfigurationApi.class, () -> new ConfigurationApi(apiDataSource()));
    }

    app.remote.RecordFetcher remoteRecordFetcher() {
        return single(app.remote.RecordFetcher.class, () -> new app.remote.RecordFetcher(taskExecutor(), daoAccessor(), preferencesGateway()));
    }

    DailyLogWriter dailyLogWriter() {
        return single(DailyLogWriter.class, () -> new DailyLogWriter(taskExecutor(), daoAccessor(), preferencesGateway()));
    }

    DateListLoader dateListLoader() {
        return single(DateListLoader.class, () -> new DateListLoader(taskExecutor(), syncRepository(), preferencesGateway()));
    }

    SessionRequestRunner sessionRequestRunner() {
        return single(SessionRequestRunner.class, () -> SessionTaskFactory.create(documentRepository2(), taskExecutor(), expiryTracker(), cachedRepository(), localStore(), settingsRepository()));
    }

    FirstTask firstTask() {
        return single(FirstTask.class, () -> new FirstTask(clinicalDataSync(), taskExecutor()));
    }

    ClinicalDataSync clinicalDataSync() {
        return single(ClinicalDataSync.class, () -> new ClinicalDataSync(rehabilitationConfirmationDelegate()));
    }

    RehabilitationConfirmationDelegate rehabilitationConfirmationDelegate() {
        return single(RehabilitationConfirmationDelegate.class, () -> new RehabilitationConfirmationDelegate(rehabilitationConfirmationApi()));
    }

    RehabilitationConfirmationApi rehabilitationConfirmationApi() {
        return single(RehabilitationConfirmationApi.class, () -> new RehabilitationConfirmationApi(apiDataSource()));
    }

    UpdateTask updateTask() {
        return single(UpdateTask.class, () -> new UpdateTask(clinicalDataSync(), taskExecutor()));
    }

    DeleteTask deleteTask() {
        return single(DeleteTask.class, () -> new DeleteTask(clinicalDataSync(), taskExecutor()));
    }

    TokenFetcher tokenFetcher() {
        return single(TokenFetcher.class, () -> new TokenFetcher(taskExecutor(), dataFetcher(), cachedRepository(), authLocalDataSource()));
    }

    CameraHandler cameraHandler() {
        return single(CameraHandler.class, () -> new CameraHandler(patientRepository(), documentRepository2(), taskExecutor()));
    }

    ExternalConsultationCallManager sessionManager2() {
        return single(ExternalConsultationCallManager.class, () -> new ExternalConsultationCallManager(documentRepository2(), taskExecutor(), toastHelper(), resourceProvider(), sectionServiceLoader(), settingsRepository(), listingService()));
    }

    ToastHelper toastHelper() {
        return single(ToastHelper.class, () -> new ToastHelper(context()));
    }

    app.usecase.ReportSubmitter reportSubmitter() {
        return single(app.usecase.ReportSubmitter.class, () -> ReportSubmitterFactory.create(taskExecutor(), settingsRepository()));
    }

    BatchUpdater batchUpdater() {
        return single(BatchUpdater.class, () -> new BatchUpdater(fieldPermissionService(), taskExecutor(), localStore()));
    }

    app.usecase.BatchSaver batchSaver() {
        return single(app.usecase.BatchSaver.class, () -> new app.usecase.BatchSaver(fieldPermissionService(), taskExecutor(), localStore()));
    }

    app.usecase.RecordFetcher usecaseRecordFetcher() {
        return single(app.usecase.RecordFetcher.class, () -> new app.usecase.RecordFetcher(taskExecutor(), cachedRepository()));
    }

    PreferenceRefresher preferenceRefresher() {
        return single(PreferenceRefresher.class, () -> PreferenceRefresherFactory.create(taskExecutor(), preferencesStore()));
    }

    app.usecase.ItemLoader usecaseItemLoader() {
        return single(app.usecase.ItemLoader.class, () -> new app.usecase.ItemLoader(taskExecutor(), itemRepository(), localStore()));
    }

    PreferenceUpdater preferenceUpdater() {
        return single(PreferenceUpdater.class, () -> new PreferenceUpdater(taskExecutor(), settingsRepository(), localStore()));
    }

    FlagFetcher flagFetcher() {
        return single(FlagFetcher.class, () -> new FlagFetcher(taskExecutor(), settingsRepository(), localStore()));
    }

    TaskListLoader taskListLoader() {
        return single(TaskListLoader.class, () -> new TaskListLoader(taskExecutor(), itemRepository(), localStore()));
    }

    ChangeBroadcaster changeBroadcaster() {
        return single(ChangeBroadcaster.class, () -> new ChangeBroadcaster(taskExecutor(), delegatingRepository(), dataFetcher(), documentRepository2()));
    }

    DelegatingRepository delegatingRepository() {
        return single(DelegatingRepository.class, () -> new DelegatingRepository(responseRepository(), profileRepository()));
    }

    ResponseRepository responseRepository() {
        return single(ResponseRepository.class, () -> new ResponseRepository(nursingTaskRemoteDataSource(), remoteRequestSource(), taskParser2(), resourceProvider()));
    }

    NursingTaskRemoteDataSource nursingTaskRemoteDataSource() {
        return single(NursingTaskRemoteDataSource.class, () -> new NursingTaskRemoteDataSource(apiDataSource()));
    }

    NursingTaskParser taskParser2() {
        return single(NursingTaskParser.class, () -> new NursingTaskParser());
    }

    ProfileRepository profileRepository() {
        return single(ProfileRepository.class, () -> new ProfileRepository(casiopeaFilterDataBaseHelper(), cryptoHelper()));
    }

    ValueLoader valueLoader() {
        return single(ValueLoader.class, () -> new ValueLoader(taskExecutor(), localStore(), cachedRepository()));
    }

    PatientSearchLoader listLoader6() {
        return single(PatientSearchLoader.class, () -> new PatientSearchLoader(documentRepository2(), taskExecutor()));
    }

    SurgeryRoomLoader surgeryRoomLoader() {
        return single(SurgeryRoomLoader.class, () -> SurgeryRoomLoaderFactory.create(taskExecutor(), documentRepository2(), expiryTracker(), cachedRepository(), localStore()));
    }

    MupActionDispatcher actionDispatcher2() {
        return single(MupActionDispatcher.class, () -> new MupActionDispatcher(taskExecutor(), localStore(), listingService(), cachedRepository(), sectionRepository()));
    }

    SessionCloser sessionCloser() {
        return single(SessionCloser.class, () -> new SessionCloser(taskExecutor(), settingsRepository()));
    }

    ServiceHolder serviceHolder() {
        return single(ServiceHolder.class, () -> new ServiceHolder(recordCoordinator(), taskExecutor()));
    }

    StatusChecker statusChecker() {
        return single(StatusChecker.class, () -> new StatusChecker(taskExecutor(), repositoryFacade()));
    }

    PinSaver pinSaver() {
        return single(PinSaver.class, () -> {
            PinSaver instance = PinSaverFactory.create();
            PinSaverInjector.setRepository(instance, repositoryFacade());
            PinSaverInjector.setRunner(instance, taskExecutor());
            return instance;
        });
    }

    UserFetcher userFetcher() {
        return single(UserFetcher.class, () -> new UserFetcher(taskExecutor(), settingsRepository(), localStore()));
    }

    FlagSaver2 flagSaver2() {
        return single(FlagSaver2.class, () -> new FlagSaver2(taskExecutor(), settingsRepository(), localStore()));
    }

    ScreenController screenController() {
        return single(ScreenController.class, () -> SecondaryHelperProvider.provideSecondaryHelper(remoteDataSourceModule()));
    }

    DocumentListLoader documentListLoader() {
        return single(DocumentListLoader.class, () -> new DocumentListLoader(taskExecutor(), reportListGateway(), dataFetcher()));
    }

    ReportListGateway reportListGateway() {
        return single(ReportListGateway.class, () -> ReportListGatewayFactory.create(templateRepository()));
    }

    TemplateRepository templateRepository() {
        return single(TemplateRepository.class, () -> new TemplateRepository(templateListFetcher(), remoteRequestSource(), apiDataSource()));
    }

    TemplateListFetcher templateListFetcher() {
        return single(TemplateListFetcher.class, () -> new TemplateListFetcher(apiDataSource()));
    }

    UploadManager uploadManager() {
        return single(UploadManager.class, () -> new UploadManager(taskExecutor(), reportListGateway(), episodeStore(), dataFetcher()));
    }

    EpisodeStore episodeStore() {
        return single(EpisodeStore.class, () -> new EpisodeStore(qisDatabase()));
    }

    app.sync.ListLoader syncListLoader() {
        return single(app.sync.ListLoader.class, () -> new app.sync.ListLoader(taskExecutor(), cacheGateway()));
    }

    CacheGateway cacheGateway() {
        return single(CacheGateway.class, () -> new CacheGateway(episodeStore(), lineDetailRepository()));
    }

    LineDetailRepository lineDetailRepository() {
        return single(LineDetailRepository.class, () -> new LineDetailRepository(lineDetailRemoteSource()));
    }

    LineDetailRemoteSource lineDetailRemoteSource() {
        return single(LineDetailRemoteSource.class, () -> new LineDetailRemoteSource(apiDataSource()));
    }

    ItemRemover itemRemover() {
        return single(ItemRemover.class, () -> new ItemRemover(taskExecutor(), reportGateway(), cacheGateway(), dataFetcher()));
    }

    app.sync.BatchSaver syncBatchSaver() {
        return single(app.sync.BatchSaver.class, () -> new app.sync.BatchSaver(taskExecutor(), cacheGateway(), dataFetcher()));
    }

    PairQueryRunner pairQueryRunner() {
        return single(PairQueryRunner.class, () -> new PairQueryRunner(taskExecutor(), searchGateway(), dataFetcher()));
    }

    SearchGateway searchGateway() {
        return single(SearchGateway.class, () -> SearchGatewayFactory.create(articleListRepository()));
    }

    ArticleListRepository articleListRepository() {
        return single(ArticleListRepository.class, () -> ArticleRepositoryProvider.create(remoteArticleFetcher(), remoteRequestSource()));
    }

    RemoteArticleFetcher remoteArticleFetcher() {
        return single(RemoteArticleFetcher.class, () -> new RemoteArticleFetcher(apiDataSource()));
    }

    app.sync.ItemSaver itemSaver() {
        return single(app.sync.ItemSaver.class, () -> new app.sync.ItemSaver(reportGateway(), taskExecutor(), cacheGateway(), dataFetcher()));
    }

    PresenterCallbacks presenterCallbacks() {
        return single(PresenterCallbacks.class, () -> new PresenterCallbacks(taskExecutor(), syncRepository()));
    }

    QueryLoader queryLoader() {
        return single(QueryLoader.class, () -> new QueryLoader(taskExecutor(), resultGateway(), dataFetcher()));
    }

    ResultGateway resultGateway() {
        return single(ResultGateway.class, () -> ResultGatewayFactory.create(kitRepository()));
    }

    KitRepository kitRepository() {
        return single(KitRepository.class, () -> KitRepositoryFactory.create(kitApiClient(), remoteRequestSource()));
    }

    KitApiClient kitApiClient() {
        return single(KitApiClient.class, () -> new KitApiClient(apiDataSource()));
    }

    IdLoader idLoader() {
        return single(IdLoader.class, () -> new IdLoader(taskExecutor(), resultGateway(), dataFetcher()));
    }

    ItemSyncRunner itemSyncRunner() {
        return single(ItemSyncRunner.class, () -> new ItemSyncRunner(taskExecutor(), resultGateway(), dataFetcher()));
    }

    app.loader.ItemLoader loaderItemLoader() {
        return single(app.loader.ItemLoader.class, () -> new app.loader.ItemLoader(daoAccessor(), taskExecutor()));
    }

    app.remote.ListLoader remoteListLoader4() {
        return single(app.remote.ListLoader.class, () -> new app.remote.ListLoader(taskExecutor(), recordListGateway(), dataFetcher()));
    }

    RecordListGateway recordListGateway() {
        return single(RecordListGateway.class, () -> RecordListGatewayFactory.create(defectiveRepository()));
    }

    DefectiveRepository defectiveRepository() {
        return single(DefectiveRepository.class, () -> DefectiveRepositoryFactory.create(defectiveSource(), remoteRequestSource()));
    }

    DefectiveSource defectiveSource() {
        return single(DefectiveSource.class, () -> new DefectiveSource(apiDataSource()));
    }

    ValidatedAction validatedAction() {
        return single(ValidatedAction.class, () -> StepFactory.create(taskExecutor(), localStore(), reportRepository(), resourceProvider(), cachedRepository2()));
    }

    ReportRepository reportRepository() {
        return single(ReportRepository.class, () -> new ReportRepository(remoteReportSource2(), templateStore()));
    }

    RemoteInterconsultationSource remoteReportSource2() {
        return single(RemoteInterconsultationSource.class, () -> new RemoteInterconsultationSource(interconsultationRemoteService(), remoteRequestSource()));
    }

    InterconsultationRemoteService interconsultationRemoteService() {
        return single(InterconsultationRemoteService.class, () -> new InterconsultationRemoteService(apiDataSource()));
    }

    TemplateStore templateStore() {
        return single(TemplateStore.class, () -> LocalDaoModule.createLocalDao(casiopeaRoomDatabase(), listConverter(), doctorMapper()));
    }

    DoctorMapper doctorMapper() {
        return single(DoctorMapper.class, () -> new DoctorMapper(cryptoHelper()));
    }

    PartialResultLoader partialResultLoader() {
        return single(PartialResultLoader.class, () -> PartialResultLoaderFactory.create(taskExecutor(), reportRepository(), dataFetcher(), resourceProvider()));
    }

    LaunchNavigator launchNavigator() {
        return single(LaunchNavigator.class, () -> LaunchNavigatorFactory.create(taskExecutor(), analyticsTracker(), localStore(), localDataClearer(), integrityChecker(), centerPreferences(), contentRepository()));
    }

    IntegrityChecker integrityChecker() {
        return single(IntegrityChecker.class, () -> new IntegrityChecker(context()));
    }

    app.notification.SyncTrigger notificationSyncTrigger() {
        return single(app.notification.SyncTrigger.class, () -> SyncTriggerFactory.create(accountSyncer(), androidPreferencesStore(), authRepository()));
    }

    AccountSyncer accountSyncer() {
        return single(AccountSyncer.class, () -> new AccountSyncer(taskExecutor(), localStore(), itemService(), dataSource(), cachedRepository(), centerPreferences(), contentRepository()));
    }

    DocumentCreator documentCreator() {
        return single(DocumentCreator.class, () -> new DocumentCreator(taskExecutor(), recordLoader(), localStore(), dataRepository(), cachedRepository(), dataFetcher()));
    }

    StudyRequestDispatcher studyRequestDispatcher() {
        return single(StudyRequestDispatcher.class, () -> StudyRequestDispatcherFactory.create(taskExecutor(), recordLoader(), localStore(), profileGateway(), cachedRepository(), dataFetcher()));
    }

    ProfileGateway profileGateway() {
        return single(ProfileGateway.class, () -> GatewayFactory.create(repositoryItemFetcher()));
    }

    app.repository.ItemFetcher repositoryItemFetcher() {
        return single(app.repository.ItemFetcher.class, () -> FetchRepositoryFactory.create(notesRemoteSource(), remoteRequestSource(), detailIndicatorMapper()));
    }

    DetailIndicatorMapper detailIndicatorMapper() {
        return single(DetailIndicatorMapper.class, () -> DetailIndicatorMapperFactory.create(admissionMapper()));
    }

    ScheduledTaskService scheduledTaskService() {
        return single(ScheduledTaskService.class, () -> new ScheduledTaskService(recordCoordinator(), taskExecutor()));
    }

    RecordStore recordStore() {
        return single(RecordStore.class, () -> new RecordStore(clinicalDataRepository(), taskExecutor()));
    }

    SessionLoader sessionLoader() {
        return single(SessionLoader.class, () -> SessionLoaderFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    LoadTaskRunner loadTaskRunner() {
        return single(LoadTaskRunner.class, () -> LoadTaskFactory.create(clinicalDataRepository(), localStore(), taskExecutor()));
    }

    UiHandler uiHandler() {
        return single(UiHandler.class, () -> new UiHandler(clinicalDataRepository(), taskExecutor()));
    }

    ReportDispatcher reportDispatcher() {
        return single(ReportDispatcher.class, () -> new ReportDispatcher(reportSubmitter2(), recordLoader2(), serviceSubmitter()));
    }

    NormalReportLoader reportSubmitter2() {
        return single(NormalReportLoader.class, () -> NormalReportLoaderFactory.create(secretProvider(), taskExecutor(), localStore(), recordLoader(), cachedRepository(), dataFetcher(), remoteGatewayFacade()));
    }

    SecretProvider secretProvider() {
        return single(SecretProvider.class, () -> SecretProviderFactory.create(cachedValueRepository()));
    }

    CachedValueRepository cachedValueRepository() {
        return single(CachedValueRepository.class, () -> CachedValueRepositoryFactory.create(patientHistoryRemoteService(), remoteRequestSource(), reportXmlMapper()));
    }

    ReportXmlMapper reportXmlMapper() {
        return single(ReportXmlMapper.class, () -> new ReportXmlMapper(admissionMapper()));
    }

    AnesthesiaReportLoader recordLoader2() {
        return single(AnesthesiaReportLoader.class, () -> UserTaskFactory.create(secretProvider(), taskExecutor(), recordLoader(), localStore(), cachedRepository(), dataFetcher(), remoteGatewayFacade()));
    }

    ServiceSubmitter serviceSubmitter() {
        return single(ServiceSubmitter.class, () -> ServiceSubmitterFactory.create(secretProvider(), taskExecutor(), recordLoader(), localStore(), cachedRepository(), dataFetcher(), remoteGatewayFacade()));
    }

    BlogFeedReader blogFeedReader() {
        return single(BlogFeedReader.class, () -> BlogFeedReaderFactory.create(taskExecutor()));
    }

    ParallelFormLoader parallelFormLoader() {
        return single(ParallelFormLoader.class, () -> {
            ParallelFormLoader instance = ParallelFormLoaderFactory.create();
            ParallelFormLoaderInjector.setLoader(instance, formDataCache());
            ParallelFormLoaderInjector.setValidator(instance, validator());
            ParallelFormLoaderInjector.setRemote(instance, repositoryFacade());
            ParallelFormLoaderInjector.setPhotoRepo(instance, clinicalDataRepository2());
            ParallelFormLoaderInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    app.appointment.CachedListLoader cachedListLoader() {
        return single(app.appointment.CachedListLoader.class, () -> {
            app.appointment.CachedListLoader instance = CachedListFactory.create();
            CachedListInjector.setSecondaryStore(instance, sectionRepository());
            CachedListInjector.setPolicy(instance, formDataCache());
            CachedListInjector.setRepository(instance, petitionListRepository());
            CachedListInjector.setPrimaryStore(instance, clinicalDataRepository2());
            CachedListInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    app.petition.data.CachedListLoader dataCachedListLoader() {
        return single(app.petition.data.CachedListLoader.class, () -> {
            app.petition.data.CachedListLoader instance = CachedLoaderFactory.create();
            LoaderInjector.setCache(instance, formDataCache());
            LoaderInjector.setRepository(instance, clinicalDataRepository());
            LoaderInjector.setLocalDb(instance, clinicalDataRepository2());
            LoaderInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    ProfileFetcher profileFetcher() {
        return single(ProfileFetcher.class, () -> {
            ProfileFetcher instance = app.usecase.ProfileFetcherFactory.create();
            ProfileFetcherInjector.setRouter(instance, repositoryFacade());
            ProfileFetcherInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    DataLoadTask dataLoadTask() {
        return single(DataLoadTask.class, () -> new DataLoadTask(taskExecutor(), clinicalDataRepository2()));
    }

    RouteDispatcher routeDispatcher() {
        return single(RouteDispatcher.class, () -> new RouteDispatcher(summaryLoader(), usecaseDetailLoader()));
    }

    SummaryLoader summaryLoader() {
        return single(SummaryLoader.class, () -> QueryTaskFactory.createSummaryLoader(combinedItemRepository(), taskExecutor()));
    }

    app.usecase.DetailLoader usecaseDetailLoader() {
        return single(app.usecase.DetailLoader.class, () -> LoaderFactory.create(combinedItemRepository(), taskExecutor()));
    }

    Repository repository() {
        return single(Repository.class, () -> new Repository(taskExecutor(), caseLookup(), recordRepository()));
    }

    RecordRepository recordRepository() {
        return single(RecordRepository.class, () -> new RecordRepository(surgeryDateRepository()));
    }

    SurgeryDateRepository surgeryDateRepository() {
        return single(SurgeryDateRepository.class, () -> new SurgeryDateRepository(surgeryDateRemoteRepository()));
    }

    SurgeryDateRemoteRepository surgeryDateRemoteRepository() {
        return single(SurgeryDateRemoteRepository.class, () -> new SurgeryDateRemoteRepository(apiDataSource()));
    }

    DateChooser dateChooser() {
        return single(DateChooser.class, () -> new DateChooser(taskExecutor(), recordRepository()));
    }

    Submitter submitter() {
        return single(Submitter.class, () -> new Submitter(taskExecutor(), recordRepository()));
    }

    ResultCoordinator resultCoordinator() {
        return single(ResultCoordinator.class, () -> new ResultCoordinator(taskExecutor(), recordRepository()));
    }

    LoadCaseCommand loadCaseCommand() {
        return single(LoadCaseCommand.class, () -> ListModuleFactory.create(repositoryEntryRepository(), localStore(), taskExecutor(), recordLoader(), cachedRepository(), dataFetcher()));
    }

    app.repository.EntryRepository repositoryEntryRepository() {
        return single(app.repository.EntryRepository.class, () -> new app.repository.EntryRepository(remoteEntryRepository()));
    }

    RemoteEntryRepository remoteEntryRepository() {
        return single(RemoteEntryRepository.class, () -> new RemoteEntryRepository(clinicalRemoteDataSource(), remoteRequestSource(), pathologicalAnatomyDataSource()));
    }

    PathologicalAnatomyDataSource pathologicalAnatomyDataSource() {
        return single(PathologicalAnatomyDataSource.class, () -> PathologicalAnatomyDataSourceFactory.create(admissionMapper()));
    }

    MapLoader mapLoader() {
        return single(MapLoader.class, () -> new MapLoader(petitionListRepository(), taskExecutor()));
    }

    MapSaver mapSaver() {
        return single(MapSaver.class, () -> new MapSaver(petitionListRepository(), taskExecutor()));
    }

    CallbackDispatcher callbackDispatcher() {
        return single(CallbackDispatcher.class, () -> new CallbackDispatcher(petitionListRepository(), taskExecutor()));
    }

    CategoryPageLoader categoryPageLoader() {
        return single(CategoryPageLoader.class, () -> new CategoryPageLoader(petitionListRepository(), taskExecutor()));
    }

    PageSourceProvider pageSourceProvider() {
        return single(PageSourceProvider.class, () -> new PageSourceProvider(siblingFetcher(), petitionLoader(), appointmentListLoader(), doctorListLoader(), childrenFetcher()));
    }

    SiblingFetcher siblingFetcher() {
        return single(SiblingFetcher.class, () -> SiblingFetcherFactory.create(petitionListRepository(), dataFetcher(), taskExecutor()));
    }

    PetitionLoader petitionLoader() {
        return single(PetitionLoader.class, () -> new PetitionLoader(petitionListRepository(), dataFetcher(), taskExecutor()));
    }

    AppointmentListLoader appointmentListLoader() {
        return single(AppointmentListLoader.class, () -> new AppointmentListLoader(petitionListRepository(), dataFetcher(), taskExecutor()));
    }

    DoctorListLoader doctorListLoader() {
        return single(DoctorListLoader.class, () -> DoctorListFactory.create(petitionListRepository(), taskExecutor()));
    }

    ChildrenFetcher childrenFetcher() {
        return single(ChildrenFetcher.class, () -> ChildrenFetcherFactory.create(petitionListRepository(), dataFetcher(), taskExecutor()));
    }

    CountAdapter countAdapter() {
        return single(CountAdapter.class, () -> CountAdapterFactory.create(petitionListRepository()));
    }

    TreeUpdater treeUpdater() {
        return single(TreeUpdater.class, () -> new TreeUpdater(petitionListRepository(), taskExecutor()));
    }

    NodeRemover nodeRemover() {
        return single(NodeRemover.class, () -> new NodeRemover(petitionListRepository(), taskExecutor()));
    }

    app.form.SectionLoader sectionLoader() {
        return single(app.form.SectionLoader.class, () -> new app.form.SectionLoader(petitionListRepository(), taskExecutor(), sectionDefaults()));
    }

    SectionDefaults sectionDefaults() {
        return single(SectionDefaults.class, () -> {
            SectionDefaults instance = SectionDefaultsFactory.create();
            SectionDefaultsInjector.injectDoctorRepository(instance, listingService());
            SectionDefaultsInjector.injectSectionRepository(instance, remoteGatewayFacade());
            SectionDefaultsInjector.injectDoctorService(instance, centerListRepository());
            SectionDefaultsInjector.injectCenterService(instance, petitionListRepository());
            return instance;
        });
    }

    ValidationRunner validationRunner() {
        return single(ValidationRunner.class, () -> new ValidationRunner(petitionListRepository(), taskExecutor()));
    }

    ChildrenFetcher2 childrenFetcher2() {
        return single(ChildrenFetcher2.class, () -> ChildrenFetcherFactory2.create(petitionListRepository()));
    }

    AppointmentFormLoader appointmentFormLoader() {
        return single(AppointmentFormLoader.class, () -> {
            AppointmentFormLoader instance = AppointmentFormLoaderFactory.create(taskExecutor(), petitionListRepository(), listRepository(), listQueryFacade(), caseLookup(), sectionRepository());
            SlotLoaderInjector.inject(instance, sectionDefaults());
            return instance;
        });
    }

    ListQueryFacade listQueryFacade() {
        return single(ListQueryFacade.class, () -> new ListQueryFacade(remoteListRepository()));
    }

    RemoteListRepository remoteListRepository() {
        return single(RemoteListRepository.class, () -> new RemoteListRepository(prestationRequests(), remoteRequestSource(), indicatorResponseMapper()));
    }

    IndicatorResponseMapper indicatorResponseMapper() {
        return single(IndicatorResponseMapper.class, () -> IndicatorResponseMapperFactory.create());
    }

    SlotLookupService slotLookupService() {
        return single(SlotLookupService.class, () -> {
            SlotLookupService instance = SlotLookupFactory.create(taskExecutor(), petitionListRepository(), listRepository(), listQueryFacade(), cachedRepository2(), dataSource(), sectionRepository(), caseLookup());
            SlotLookupInjector.inject(instance, sectionDefaults());
            return instance;
        });
    }

    FilteredSlotLookupService filteredSlotLookupService() {
        return single(FilteredSlotLookupService.class, () -> {
            FilteredSlotLookupService instance = FilteredSlotLookupFactory.create(taskExecutor(), petitionListRepository(), listRepository(), listQueryFacade(), cachedRepository2(), dataSource(), caseLookup(), sectionRepository());
            FilteredSlotLookupInjector.inject(instance, sectionDefaults());
            return instance;
        });
    }

    SlotsLoader slotsLoader() {
        return single(SlotsLoader.class, () -> {
            SlotsLoader instance = SlotsLoaderFactory.create(taskExecutor(), petitionListRepository(), listQueryFacade());
            SlotsLoaderInjector.setDefaultsSource(instance, sectionDefaults());
            return instance;
        });
    }

    DetailsLoader detailsLoader() {
        return single(DetailsLoader.class, () -> {
            DetailsLoader instance = DetailsLoaderFactory.create(taskExecutor(), caseLookup(), clinicalDataRepository2(), petitionListRepository(), listRepository(), sectionRepository());
            DetailsLoaderInjector.setSectionSource(instance, sectionDefaults());
            return instance;
        });
    }

    FilteredSlotLoader filteredSlotLoader() {
        return single(FilteredSlotLoader.class, () -> new FilteredSlotLoader(taskExecutor(), listRepository(), dataFetcher()));
    }

    SectionsLoader sectionsLoader() {
        return single(SectionsLoader.class, () -> new SectionsLoader(taskExecutor(), petitionListRepository(), listQueryFacade(), sectionDefaults()));
    }

    CountLoader countLoader() {
        return single(CountLoader.class, () -> CountLoaderFactory.create(petitionListRepository(), taskExecutor()));
    }

    app.appointment.ItemListLoader appointmentItemListLoader() {
        return single(app.appointment.ItemListLoader.class, () -> {
            app.appointment.ItemListLoader instance = app.appointment.ItemListLoaderFactory.create();
            ItemListLoaderInjector.setRepository(instance, petitionListRepository());
            ItemListLoaderInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    ValoratorUserLoader itemLoader2() {
        return single(ValoratorUserLoader.class, () -> new ValoratorUserLoader(taskExecutor(), listRepository(), dataFetcher()));
    }

    app.appointment.FilteredListLoader appointmentFilteredListLoader() {
        return single(app.appointment.FilteredListLoader.class, () -> new app.appointment.FilteredListLoader(taskExecutor(), petitionListRepository()));
    }

    NotifyFlagStore notifyFlagStore() {
        return single(NotifyFlagStore.class, () -> new NotifyFlagStore(preferencesStore(), taskExecutor(), localStore()));
    }

    ListReplacer listReplacer() {
        return single(ListReplacer.class, () -> new ListReplacer(petitionListRepository(), taskExecutor()));
    }

    EntryUpdater entryUpdater() {
        return single(EntryUpdater.class, () -> new EntryUpdater(petitionListRepository(), taskExecutor()));
    }

    PetitionSyncer petitionSyncer() {
        return single(PetitionSyncer.class, () -> SyncServiceFactory.create(taskExecutor(), petitionListRepository(), sectionRepository(), caseLookup()));
    }

    PetitionDetailLoader petitionDetailLoader() {
        return single(PetitionDetailLoader.class, () -> new PetitionDetailLoader(taskExecutor(), petitionListRepository(), cachedRepository2(), dataSource(), sectionRepository(), caseLookup()));
    }

    ExternalQueryLoader externalQueryLoader() {
        return single(ExternalQueryLoader.class, () -> new ExternalQueryLoader(taskExecutor(), petitionListRepository(), sectionRepository(), caseLookup()));
    }

    TextSearcher textSearcher() {
        return single(TextSearcher.class, () -> SearchFactory.create(taskExecutor()));
    }

    PetitionRemover petitionRemover() {
        return single(PetitionRemover.class, () -> PetitionRemoverFactory.create(petitionListRepository(), dataFetcher(), taskExecutor()));
    }

    Session session() {
        return single(Session.class, () -> new Session());
    }

    CategoryFilter categoryFilter() {
        return single(CategoryFilter.class, () -> new CategoryFilter(taskExecutor()));
    }

    BookingLoader bookingLoader() {
        return single(BookingLoader.class, () -> new BookingLoader(taskExecutor(), cachedRepository2(), caseLookup(), dataSource(), sectionRepository()));
    }

    ProtocolLoader protocolLoader() {
        return single(ProtocolLoader.class, () -> new ProtocolLoader(taskExecutor(), clinicalDataRepository()));
    }

    PrescriptionSaver prescriptionSaver() {
        return single(PrescriptionSaver.class, () -> new PrescriptionSaver(localStore(), clinicalDataRepository(), combinedItemRepository(), taskExecutor(), dataFetcher()));
    }

    ProtocolFetchApi protocolFetchApi() {
        return pharmacologyLoader();
    }

    PharmacologyLoader pharmacologyLoader() {
        return single(PharmacologyLoader.class, () -> new PharmacologyLoader(taskExecutor(), clinicalDataRepository2(), clinicalDataRepository()));
    }

    ProtocolSubmitter protocolSubmitter() {
        return single(ProtocolSubmitter.class, () -> new ProtocolSubmitter(localStore(), clinicalDataRepository(), taskExecutor()));
    }

    StringLoader stringLoader() {
        return single(StringLoader.class, () -> new StringLoader(cachedTextRepository(), taskExecutor()));
    }

    CachedTextRepository cachedTextRepository() {
        return single(CachedTextRepository.class, () -> new CachedTextRepository(prescriptionRequests(), localSettingsStore()));
    }

    LocalSettingsStore localSettingsStore() {
        return single(LocalSettingsStore.class, () -> LocalSettingsStoreFactory.createLocalStore(casiopeaRoomDatabase()));
    }

    SessionClearer sessionClearer() {
        return single(SessionClearer.class, () -> new SessionClearer(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.ListSaver listSaver() {
        return single(app.petition.data.ListSaver.class, () -> new app.petition.data.ListSaver(clinicalDataRepository(), taskExecutor()));
    }

    TypedLoader typedLoader() {
        return single(TypedLoader.class, () -> TypedLoaderFactory.create(clinicalDataRepository(), localStore(), taskExecutor()));
    }

    QueryRunner queryRunner() {
        return single(QueryRunner.class, () -> new QueryRunner(clinicalDataRepository(), taskExecutor(), localStore(), dataFetcher()));
    }

    ListSaveService listSaveService() {
        return single(ListSaveService.class, () -> new ListSaveService(clinicalDataRepository(), taskExecutor()));
    }

    PrescriptionSubmitter prescriptionSubmitter() {
        return single(PrescriptionSubmitter.class, () -> new PrescriptionSubmitter(localStore(), clinicalDataRepository(), combinedItemRepository(), taskExecutor(), dataFetcher()));
    }

    ItemListService itemListService() {
        return single(ItemListService.class, () -> new ItemListService(clinicalDataRepository(), localStore(), taskExecutor()));
    }

    DetailQueryService detailQueryService() {
        return single(DetailQueryService.class, () -> new DetailQueryService(clinicalDataRepository(), taskExecutor(), dataFetcher()));
    }

    ItemListByDateLoader itemListByDateLoader() {
        return single(ItemListByDateLoader.class, () -> ItemListByDateLoaderFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    ListQueryService listQueryService() {
        return single(ListQueryService.class, () -> new ListQueryService(clinicalDataRepository(), taskExecutor()));
    }

    EntryLoader entryLoader() {
        return single(EntryLoader.class, () -> EntryLoaderFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    DataLoader dataLoader() {
        return single(DataLoader.class, () -> DataLoaderFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    ApiService apiService() {
        return single(ApiService.class, () -> new ApiService(clinicalDataRepository(), taskExecutor(), dataFetcher()));
    }

    DurationFrequencyLoader prescriptionSaver2() {
        return single(DurationFrequencyLoader.class, () -> new DurationFrequencyLoader(clinicalDataRepository(), taskExecutor()));
    }

    ItemQueryService itemQueryService() {
        return single(ItemQueryService.class, () -> ItemQueryFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.RecordLoader dataRecordLoader() {
        return single(app.petition.data.RecordLoader.class, () -> new app.petition.data.RecordLoader(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.ItemLoader dataItemLoader() {
        return single(app.petition.data.ItemLoader.class, () -> app.petition.data.ItemLoaderFactory.create(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.ListLoader dataListLoader() {
        return single(app.petition.data.ListLoader.class, () -> new app.petition.data.ListLoader(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.CatalogLoader catalogLoader() {
        return single(app.petition.data.CatalogLoader.class, () -> new app.petition.data.CatalogLoader(clinicalDataRepository(), taskExecutor()));
    }

    OptionLoader optionLoader() {
        return single(OptionLoader.class, () -> new OptionLoader(clinicalDataRepository(), taskExecutor()));
    }

    ItemSelectionPresenter itemSelectionPresenter() {
        return single(ItemSelectionPresenter.class, () -> new ItemSelectionPresenter());
    }

    app.petition.data.DetailLoader dataDetailLoader() {
        return single(app.petition.data.DetailLoader.class, () -> app.petition.data.DetailLoaderFactory.create(taskExecutor(), clinicalDataRepository()));
    }

    ShiftReportBuilder shiftReportBuilder() {
        return single(ShiftReportBuilder.class, () -> ShiftReportBuilderFactory.create(itemResolver(), cachedListRepository(), taskExecutor(), dataFetcher()));
    }

    CachedListRepository cachedListRepository() {
        return single(CachedListRepository.class, () -> new CachedListRepository(localCenterSource(), centerItemFetcher()));
    }

    LocalCenterSource localCenterSource() {
        return single(LocalCenterSource.class, () -> new LocalCenterSource(listCacheStore(), scheduleMapper(), casiopeaRoomDatabase(), listConverter()));
    }

    ListCacheStore listCacheStore() {
        return single(ListCacheStore.class, () -> new ListCacheStore(casiopeaRoomDatabase()));
    }

    ScheduleMapper scheduleMapper() {
        return single(ScheduleMapper.class, () -> new ScheduleMapper());
    }

    CenterItemFetcher centerItemFetcher() {
        return single(CenterItemFetcher.class, () -> CenterItemFetcherFactory.create(episodeHistoryDataSource(), remoteRequestSource(), resultEvolutionDataSource()));
    }

    EpisodeHistoryDataSource episodeHistoryDataSource() {
        return single(EpisodeHistoryDataSource.class, () -> new EpisodeHistoryDataSource(apiDataSource()));
    }

    ResultEvolutionDataSource resultEvolutionDataSource() {
        return single(ResultEvolutionDataSource.class, () -> ResultEvolutionDataSourceFactory.create(resultValueMapper()));
    }

    ResultValueMapper resultValueMapper() {
        return single(ResultValueMapper.class, () -> ResultValueMapperFactory.newInstance());
    }

    ProfileSessionLoader profileSessionLoader() {
        return single(ProfileSessionLoader.class, () -> ProfileSessionLoaderFactory.create(taskExecutor(), settingsRepository(), caseLookup(), pageStoreWrapper(), dataFetcher()));
    }

    ObjectUpdater objectUpdater() {
        return single(ObjectUpdater.class, () -> ObjectUpdaterFactory.create(taskExecutor(), dataFetcher(), accountGateway()));
    }

    AccountGateway accountGateway() {
        return single(AccountGateway.class, () -> new AccountGateway(userServiceWrapper()));
    }

    UserServiceWrapper userServiceWrapper() {
        return single(UserServiceWrapper.class, () -> new UserServiceWrapper(informedConsentRemoteDataSource(), remoteRequestSource()));
    }

    InformedConsentRemoteDataSource informedConsentRemoteDataSource() {
        return single(InformedConsentRemoteDataSource.class, () -> new InformedConsentRemoteDataSource(apiDataSource()));
    }

    app.usecase.DocumentSaver usecaseDocumentSaver() {
        return single(app.usecase.DocumentSaver.class, () -> DocumentSaverFactory.create(taskExecutor(), dataFetcher(), accountGateway()));
    }

    EntrySubmitter entrySubmitter() {
        return single(EntrySubmitter.class, () -> EntrySubmitterFactory.create(taskExecutor(), accountGateway()));
    }

    ValuesLoader valuesLoader() {
        return single(ValuesLoader.class, () -> new ValuesLoader(taskExecutor(), cachedRepository2()));
    }

    RemoteCallRunner remoteCallRunner() {
        return single(RemoteCallRunner.class, () -> new RemoteCallRunner(taskExecutor(), localStore(), filterRepository()));
    }

    CasiopeaApplication.AppLifecycleObserver appLifecycleObserver() {
        return single(CasiopeaApplication.AppLifecycleObserver.class, () -> {
            CasiopeaApplication.AppLifecycleObserver instance = AppLifecycleModule.createAppLifecycleObserver();
            AppLifecycleObserverInjector.setSession(instance, recordingPresenter());
            return instance;
        });
    }

    app.recording.RecordingPresenter recordingPresenter() {
        return single(app.recording.RecordingPresenter.class, () -> {
            app.recording.RecordingPresenter instance = RecordingFactory.create();
            RecorderInjector.injectMonitor(instance, sectionRepository());
            RecorderInjector.injectContext(instance, context());
            RecorderInjector.injectRepository(instance, stateSaver());
            RecorderInjector.injectFileCleaner(instance, saveTask());
            RecorderInjector.injectUploader(instance, remoteFetcher());
            RecorderInjector.injectExecutor(instance, mainThreadExecutor());
            RecorderInjector.injectNotifier(instance, repositoryFacade());
            RecorderInjector.injectMainExecutor(instance, threadExecutor());
            RecorderInjector.injectLimits(instance, petitionListRepository());
            RecorderInjector.injectClock(instance, clinicalDataRepository());
            RecorderInjector.injectReporter(instance, directoryCleaner());
            RecorderInjector.injectStore(instance, resourceProvider());
            RecorderInjector.injectScheduler(instance, clinicalRecordSaver());
            RecorderInjector.injectSyncer(instance, clinicalDataRepository2());
            RecorderInjector.injectEventLogger(instance, templateSaveTask());
            return instance;
        });
    }

    ScreenSecurityHelper screenSecurityHelper() {
        return single(ScreenSecurityHelper.class, () -> new ScreenSecurityHelper(textFormatter()));
    }

    SingleItemLoader singleItemLoader() {
        return single(SingleItemLoader.class, () -> new SingleItemLoader(repositoryFacade(), taskExecutor()));
    }

    PresenterHolder presenterHolder() {
        return single(PresenterHolder.class, () -> new PresenterHolder());
    }

    HistoryLoader listLoader4() {
        return single(HistoryLoader.class, () -> new HistoryLoader(taskExecutor(), localStore(), combinedItemRepository(), localEntryRepository2(), dataFetcher()));
    }

    ItemPersister itemPersister() {
        return single(ItemPersister.class, () -> ItemPersisterFactory.create(localEntryRepository2(), localStore(), taskExecutor()));
    }

    ItemsLoader itemsLoader() {
        return single(ItemsLoader.class, () -> new ItemsLoader(taskExecutor(), localStore(), combinedItemRepository()));
    }

    AppointmentSaver appointmentSaver() {
        return single(AppointmentSaver.class, () -> AppointmentSaverFactory.create(cachedRepository2(), settingsRepository(), taskExecutor(), dataSource()));
    }

    VisibilityChecker visibilityChecker() {
        return single(VisibilityChecker.class, () -> new VisibilityChecker(settingsRepository()));
    }

    DoctorSlotLoader doctorSlotLoader() {
        return single(DoctorSlotLoader.class, () -> new DoctorSlotLoader(taskExecutor(), cachedRepository2()));
    }

    EnumListProvider enumListProvider() {
        return single(EnumListProvider.class, () -> EnumListProviderFactory.create());
    }

    AssignmentLoader assignmentLoader() {
        return single(AssignmentLoader.class, () -> new AssignmentLoader(taskExecutor(), remoteReportSource(), localStore(), cachedRepository(), settingsRepository(), repositoryFacade()));
    }

    ReminderScheduler reminderScheduler() {
        return single(ReminderScheduler.class, () -> new ReminderScheduler(taskExecutor(), remoteReportSource()));
    }

    app.loader3.RecordLoader loader3RecordLoader() {
        return single(app.loader3.RecordLoader.class, () -> RecordLoaderFactory.create(taskExecutor(), sectionServiceLoader(), mainRepository(), cachedRepository(), documentRepository2(), centerListRepository(), settingsRepository(), listingService()));
    }

    app.loader3.SectionLoader loader3SectionLoader() {
        return single(app.loader3.SectionLoader.class, () -> app.loader3.SectionLoaderFactory.create(taskExecutor(), sectionServiceLoader(), mainRepository(), settingsRepository(), listingService()));
    }

    ContentLoader contentLoader() {
        return single(ContentLoader.class, () -> ContentLoaderFactory.create(taskExecutor(), cachedRepository(), documentRepository2()));
    }

    EpisodeFlow episodeFlow() {
        return single(EpisodeFlow.class, () -> new EpisodeFlow(recordCoordinator(), taskExecutor()));
    }

    ListFilter listFilter() {
        return single(ListFilter.class, () -> FilterFactory.create(taskExecutor()));
    }

    ItemSource itemSource() {
        return single(ItemSource.class, () -> new ItemSource(clinicalDataRepository(), taskExecutor()));
    }

    app.petition.data.ListFetcher dataListFetcher() {
        return single(app.petition.data.ListFetcher.class, () -> new app.petition.data.ListFetcher(taskExecutor(), categorySections()));
    }

    CategorySections categorySections() {
        return single(CategorySections.class, () -> ProviderFactory.create(resourceProvider()));
    }

    ItemPreviewLoader itemPreviewLoader() {
        return single(ItemPreviewLoader.class, () -> new ItemPreviewLoader(recordCoordinator(), remoteGatewayFacade(), taskExecutor(), dataFetcher()));
    }

    app.usecase.ListProvider listProvider() {
        return single(app.usecase.ListProvider.class, () -> ResultsFactory.create(reportTypeProvider(), contentRepository(), centerPreferences(), localStore(), taskExecutor()));
    }

    ReportTypeProvider reportTypeProvider() {
        return single(ReportTypeProvider.class, () -> ReportTypeProviderFactory.create());
    }

    app.appointment.CatalogLoader appointmentCatalogLoader() {
        return single(app.appointment.CatalogLoader.class, () -> new app.appointment.CatalogLoader(enumListProvider(), taskExecutor()));
    }

    PetitionListLoader petitionListLoader() {
        return single(PetitionListLoader.class, () -> new PetitionListLoader(taskExecutor(), repositoryFacade()));
    }

    ViewCoordinator viewCoordinator() {
        return single(ViewCoordinator.class, () -> {
            ViewCoordinator instance = app.ui4.CoordinatorFactory.createCoordinator();
            CoordinatorInjector.injectNavigator(instance, screenController());
            return instance;
        });
    }

    DetailRequester detailRequester() {
        return single(DetailRequester.class, () -> new DetailRequester(taskExecutor(), itemRepository(), localStore(), dataFetcher()));
    }

    ActionSubmitter actionSubmitter() {
        return single(ActionSubmitter.class, () -> new ActionSubmitter(localStore(), taskExecutor()));
    }

    DetailPresenter detailPresenter() {
        return single(DetailPresenter.class, () -> new DetailPresenter(cameraHandler()));
    }

    app.appointment.DetailLoader appointmentDetailLoader() {
        return single(app.appointment.DetailLoader.class, () -> new app.appointment.DetailLoader(taskExecutor(), cachedRepository2()));
    }

    PatientDataLoader patientDataLoader() {
        return single(PatientDataLoader.class, () -> PatientDataLoaderFactory.create(taskExecutor(), repositoryFacade()));
    }

    ObjectRemover objectRemover() {
        return single(ObjectRemover.class, () -> new ObjectRemover(taskExecutor(), dataFetcher(), itemRepository()));
    }

    DeleteCommand deleteCommand() {
        return single(DeleteCommand.class, () -> new DeleteCommand(taskExecutor(), dataFetcher(), itemRepository()));
    }

    UpdateCommand updateCommand() {
        return single(UpdateCommand.class, () -> new UpdateCommand(taskExecutor(), dataFetcher(), itemRepository()));
    }

    ConfigWriter configWriter() {
        return single(ConfigWriter.class, () -> new ConfigWriter(taskExecutor(), dataFetcher(), itemRepository()));
    }

    KeyProcessor keyProcessor() {
        return single(KeyProcessor.class, () -> new KeyProcessor(taskExecutor(), dataFetcher(), itemRepository()));
    }

    RecordDeleter recordDeleter() {
        return single(RecordDeleter.class, () -> new RecordDeleter(taskExecutor(), itemRepository()));
    }

    ObjectLoader objectLoader() {
        return single(ObjectLoader.class, () -> ObjectLoaderFactory.create(taskExecutor(), itemRepository(), dataFetcher(), cachedRepository(), localStore()));
    }

    EpisodeFilterHandler episodeFilterHandler() {
        return single(EpisodeFilterHandler.class, () -> new EpisodeFilterHandler());
    }

    PatientReportLoader patientReportLoader() {
        return single(PatientReportLoader.class, () -> ReportModule.create(taskExecutor(), mainRepository(), descriptorService(), sectionServiceLoader(), localStore(), listingService(), cachedRepository(), resourceTextProvider(), dataFetcher(), settingsRepository()));
    }

    SettingsLoader settingsLoader() {
        return single(SettingsLoader.class, () -> {
            SettingsLoader instance = FormFactory.create();
            FormInjector.setRepository(instance, resourceTextProvider());
            FormInjector.setLocalStore(instance, listingService());
            FormInjector.setSession(instance, localStore());
            FormInjector.setNavigator(instance, formDataSource());
            FormInjector.setAccountProvider(instance, dataFetcher());
            FormInjector.setCacheStore(instance, mainRepository());
            FormInjector.setProfileMapper(instance, reportAssembler());
            FormInjector.setExecutor(instance, taskExecutor());
            FormInjector.setFormSource(instance, cachedRepository());
            return instance;
        });
    }

    AssociatedProcessLoader formDataLoader2() {
        return single(AssociatedProcessLoader.class, () -> {
            AssociatedProcessLoader instance = AssociatedProcessLoaderFactory.create();
            AssociatedProcessLoaderInjector.setCache(instance, caseLookup());
            AssociatedProcessLoaderInjector.setSettings(instance, dataFetcher());
            AssociatedProcessLoaderInjector.setRemote(instance, repositoryFacade());
            AssociatedProcessLoaderInjector.setExecutor(instance, taskExecutor());
            return instance;
        });
    }

    FormDataSource formDataSource() {
        return single(FormDataSource.class, () -> {
            FormDataSource instance = app.util2.DataSourceFactory.create();
            DataSourceInjector.setLocalSource(instance, listingService());
            DataSourceInjector.setSession(instance, localStore());
            DataSourceInjector.setRemoteSource(instance, mainRepository());
            return instance;
        });
    }

    ReportAssembler reportAssembler() {
        return single(ReportAssembler.class, () -> new ReportAssembler(sectionServiceLoader(), listingService(), descriptorService(), dataFetcher(), settingsRepository()));
    }

    ProcedureSubmitter procedureSubmitter() {
        return single(ProcedureSubmitter.class, () -> {
            ProcedureSubmitter instance = ProcedureSubmitterFactory.create();
            ProcedureSubmitterInjector.bindSessionManager(instance, localStore());
            ProcedureSubmitterInjector.bindTaskQueue(instance, formDataSource());
            ProcedureSubmitterInjector.bindRecordStore(instance, dataFetcher());
            ProcedureSubmitterInjector.bindPatientSource(instance, mainRepository());
            ProcedureSubmitterInjector.bindUserProvider(instance, taskExecutor());
            ProcedureSubmitterInjector.bindDataStore(instance, cachedRepository());
            return instance;
        });
    }

    PatientTypeLoader patientTypeLoader() {
        return single(PatientTypeLoader.class, () -> new PatientTypeLoader(taskExecutor(), localStore(), delegatingRepository()));
    }

    RecordNavigator recordNavigator() {
        return single(RecordNavigator.class, () -> new RecordNavigator(taskExecutor(), delegatingRepository()));
    }

    LoadTaskDetailsUseCase loadTaskDetailsUseCase() {
        return single(LoadTaskDetailsUseCase.class, () -> new LoadTaskDetailsUseCase(taskExecutor(), delegatingRepository()));
    }

    SaveFilterUseCase saveFilterUseCase() {
        return single(SaveFilterUseCase.class, () -> new SaveFilterUseCase(taskExecutor(), delegatingRepository(), localStore()));
    }

    TaskFilterUseCase taskFilterUseCase() {
        return single(TaskFilterUseCase.class, () -> new TaskFilterUseCase());
    }

    RecordService recordService() {
        return single(RecordService.class, () -> new RecordService(taskExecutor(), delegatingRepository(), settingsRepository()));
    }

    FlagSaver flagSaver() {
        return single(FlagSaver.class, () -> new FlagSaver(settingsRepository(), taskExecutor(), localStore()));
    }

    TaskCountUseCase taskCountUseCase() {
        return single(TaskCountUseCase.class, () -> new TaskCountUseCase(taskExecutor(), settingsRepository(), localStore()));
    }

    app.records.FilteredListLoader recordsFilteredListLoader() {
        return single(app.records.FilteredListLoader.class, () -> FilteredListLoaderFactory.create(taskExecutor(), localStore(), cachedRepository(), documentRepository2(), remoteReportSource()));
    }

    MessageStore messageStore() {
        return single(MessageStore.class, () -> new MessageStore());
    }

    app.records.ListFetcher recordsListFetcher() {
        return single(app.records.ListFetcher.class, () -> new app.records.ListFetcher(taskExecutor(), remoteReportSource(), cachedRepository(), localStore(), dataFetcher(), repositoryFacade()));
    }

    RetrySearch retrySearch() {
        return single(RetrySearch.class, () -> new RetrySearch(taskExecutor(), remoteReportSource()));
    }

    UploadRunner uploadRunner() {
        return single(UploadRunner.class, () -> new UploadRunner(taskExecutor(), remoteReportSource()));
    }

    RecordSubmitter recordSubmitter() {
        return single(RecordSubmitter.class, () -> new RecordSubmitter(taskExecutor(), remoteReportSource()));
    }

    PatientFinder patientFinder() {
        return single(PatientFinder.class, () -> PatientFinderFactory.create(taskExecutor(), remoteReportSource()));
    }

    ActionPoster actionPoster() {
        return single(ActionPoster.class, () -> new ActionPoster(taskExecutor(), remoteReportSource()));
    }

    BundleLoader bundleLoader() {
        return single(BundleLoader.class, () -> BundleLoaderFactory.create(taskExecutor(), screenRouter()));
    }

    ScreenRouter screenRouter() {
        return single(ScreenRouter.class, () -> new ScreenRouter(categorySections(), sectionProviderFactory(), itemProviderFactory()));
    }

    SectionProviderFactory sectionProviderFactory() {
        return single(SectionProviderFactory.class, () -> SectionProviderModule.create(listDataSource(), repositoryListProvider(), serviceCatalog(), resourceProvider()));
    }

    app.repository.ListProvider repositoryListProvider() {
        return single(app.repository.ListProvider.class, () -> SessionRepositoryFactory.create(enumListProvider2()));
    }

    AttachmentListProvider enumListProvider2() {
        return single(AttachmentListProvider.class, () -> AttachmentListProviderFactory.create());
    }

    ServiceCatalog serviceCatalog() {
        return single(ServiceCatalog.class, () -> ServiceCatalogFactory.create(resourceProvider()));
    }

    ItemProviderFactory itemProviderFactory() {
        return single(ItemProviderFactory.class, () -> ItemProviderModule.create(sectionProviderFactory(), enumListProvider(), resourceProvider()));
    }

    LoadTasksUseCase loadTasksUseCase() {
        return single(LoadTasksUseCase.class, () -> new LoadTasksUseCase(delegatingRepository(), caseLookup(), taskExecutor()));
    }

    ExternalListFetcher externalListFetcher() {
        return single(ExternalListFetcher.class, () -> new ExternalListFetcher(localStore(), recordCoordinator(), dataFetcher(), taskExecutor()));
    }

    app.usecase.ItemSaver usecaseItemSaver() {
        return single(app.usecase.ItemSaver.class, () -> new app.usecase.ItemSaver(localStore(), recordCoordinator(), taskExecutor()));
    }

    app.usecase.ListSaver usecaseListSaver() {
        return single(app.usecase.ListSaver.class, () -> new app.usecase.ListSaver(localStore(), dataFetcher(), recordCoordinator(), taskExecutor()));
    }

    FileDownloader fileDownloader() {
        return single(FileDownloader.class, () -> new FileDownloader(taskExecutor(), fileGateway(), dataFetcher()));
    }

    KeyLoader keyLoader() {
        return single(KeyLoader.class, () -> new KeyLoader(taskExecutor(), resultGateway(), dataFetcher()));
    }

    ExistsQuery existsQuery() {
        return single(ExistsQuery.class, () -> new ExistsQuery(taskExecutor(), settingsRepository(), localStore()));
    }

    FlagWriter flagWriter() {
        return single(FlagWriter.class, () -> new FlagWriter(taskExecutor(), settingsRepository(), localStore()));
    }

    ReportLoader reportLoader() {
        return single(ReportLoader.class, () -> ReportFactory.create(util2RecordLoader(), centerPreferences(), taskExecutor(), localStore(), cachedRepository(), settingsRepository(), scribeFlagSaver()));
    }

    app.util2.RecordLoader util2RecordLoader() {
        return single(app.util2.RecordLoader.class, () -> new app.util2.RecordLoader(listingService(), sectionServiceLoader(), descriptorService(), settingsRepository()));
    }

    ScribeFlagSaver scribeFlagSaver() {
        return single(ScribeFlagSaver.class, () -> {
            ScribeFlagSaver instance = ScribeFlagSaverFactory.create();
            ScribeFlagSaverInjector.injectPreferences(instance, repositoryFacade());
            ScribeFlagSaverInjector.injectAnalytics(instance, preferencesStore());
            return instance;
        });
    }

    SelectionRestorer selectionRestorer() {
        return single(SelectionRestorer.class, () -> SelectionRestorerFactory.create(localStore(), episodeLoader(), taskExecutor(), preferencesStore(), cachedRepository()));
    }

    EpisodeLoader episodeLoader() {
        return single(EpisodeLoader.class, () -> EpisodeLoaderFactory.create(contentRepository(), centerPreferences(), listingService(), sectionServiceLoader(), descriptorService(), cachedRepository(), settingsRepository()));
    }

    OldRecordsCleaner oldRecordsCleaner() {
        return single(OldRecordsCleaner.class, () -> UseCaseFactory.create(taskExecutor(), itemService(), dataSource()));
    }

    ValueUpdater valueUpdater() {
        return single(ValueUpdater.class, () -> ValueModule.create(taskExecutor(), remoteReportSource(), filterRepository()));
    }

    BooleanQuery booleanQuery() {
        return single(BooleanQuery.class, () -> new BooleanQuery(taskExecutor(), resourceProvider(), permissionGate(), dataFetcher()));
    }

    PermissionGate permissionGate() {
        return single(PermissionGate.class, () -> new PermissionGate(clientUpdateChecker()));
    }

    ClientUpdateChecker clientUpdateChecker() {
        return single(ClientUpdateChecker.class, () -> new ClientUpdateChecker(clientUpdateRequester(), remoteRequestSource()));
    }

    ClientUpdateRequester clientUpdateRequester() {
        return single(ClientUpdateRequester.class, () -> new ClientUpdateRequester(apiDataSource()));
    }

    ManualEntryPresenter manualEntryPresenter() {
        return single(ManualEntryPresenter.class, () -> new ManualEntryPresenter());
    }

    app.usecase.ListLoader usecaseListLoader() {
        return single(app.usecase.ListLoader.class, () -> app.usecase.ListLoaderFactory.createStore(taskExecutor(), localStore(), dataFetcher(), reportRepository()));
    }

    Authenticator authenticator() {
        return single(Authenticator.class, () -> AuthenticatorFactory.create(taskExecutor(), analyticsTracker(), dataSource()));
    }

    SettingSaver settingSaver() {
        return single(SettingSaver.class, () -> SettingSaverFactory.create(taskExecutor(), analyticsTracker(), dataSource()));
    }

    SmsCodeVerifier smsCodeVerifier() {
        return single(SmsCodeVerifier.class, () -> new SmsCodeVerifier(taskExecutor(), analyticsTracker(), dataSource()));
    }

}
