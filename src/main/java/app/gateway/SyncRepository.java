/*
 * Fetches catalogue data from an OfflineDataSource and turns each raw JSON result into domain
 * objects with a matching mapper. Each remote fetch calls the data source once and maps the result
 * with one mapper, and the mapper is never reached if the call throws DataSourceException.
 * fetchHistory and loadLocal skip mapping and return lists from a ConfigurationRepository and a
 * DaoAccessor. Field and method names do not match what they hold or call, so go by the types.
 */
package app.gateway;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.List;

import app.model3.FormField;

import app.inventory.PaginationInfo;

import app.sync2.ArticleMapper;
import app.sync2.BarcodeMapper;
import app.sync2.CatalogMapper;
import app.sync2.LotMapper;
import app.sync2.MeasurementUnitMapper;
import app.sync2.ArticleReferenceMapper;
import app.sync2.SupplierMapper;
import app.sync2.PaginationMapper;
import app.sync2.OfflineDataSource;

import app.cache.DaoAccessor;
import app.configuration.ConfigurationRepository;

public class SyncRepository {

    /**
     * The mappers are created once per repository and reused for every call. Their field names
     * differ from their types; for example, pulseMapper is an ArticleMapper that fetchPulse uses
     * on getArticles results.
     */
    private final ArticleMapper pulseMapper            = new ArticleMapper();
    private final BarcodeMapper bloodMapper            = new BarcodeMapper();
    private final LotMapper weightMapper               = new LotMapper();
    private final MeasurementUnitMapper stepsMapper    = new MeasurementUnitMapper();
    private final ArticleReferenceMapper sleepMapper   = new ArticleReferenceMapper();
    private final SupplierMapper heartMapper           = new SupplierMapper();
    private final PaginationMapper exerciseMapper      = new PaginationMapper();
    private final CatalogMapper nutritionMapper        = new CatalogMapper();

    private final OfflineDataSource remoteSource;
    private final DaoAccessor localSource;
    private final ConfigurationRepository historySource;

    public SyncRepository(OfflineDataSource remoteSource,
                          DaoAccessor localSource,
                          ConfigurationRepository historySource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.historySource = historySource;
    }

    /**
     * page, start, end and date go to the data source unchanged; no range check is made here.
     */
    public List fetchPulse(FormField context, String barcode, int page, int start, int end, LocalDate date) throws DataSourceException {
        JsonArrayWrapper plain = remoteSource.getArticles(context, barcode, page, start, end, date);
        return pulseMapper.mapList(plain);
    }

    public List fetchBlood(FormField context, String barcode, int page, int start, int end, LocalDate date) throws DataSourceException {
        JsonArrayWrapper plain = remoteSource.getBarcodes(context, barcode, page, start, end, date);
        return bloodMapper.mapList(plain);
    }

    public List fetchWeight(FormField context, String barcode, int page, int start, int end, LocalDate date) throws DataSourceException {
        JsonArrayWrapper plain = remoteSource.getLots(context, barcode, page, start, end, date);
        return weightMapper.mapList(plain);
    }

    public List fetchSteps(FormField context) throws DataSourceException {
        // Takes only the context, with no barcode, paging or date.
        JsonArrayWrapper plain = remoteSource.getMeasurementUnits(context);
        return stepsMapper.mapList(plain);
    }

    public List fetchHeart(FormField context, String barcode, int page, int start, int end, LocalDate date)
            throws DataSourceException {
        // getReferences results go through sleepMapper, an ArticleReferenceMapper.
        JsonArrayWrapper plain = remoteSource.getReferences(context, barcode, page, start, end, date);
        return sleepMapper.mapList(plain);
    }

    public List fetchExercise(FormField context, int page, int start, int end, LocalDate date)
            throws DataSourceException {
        // Takes no barcode; getSuppliers results go through heartMapper, a SupplierMapper.
        JsonArrayWrapper plain = remoteSource.getSuppliers(context, page, start, end, date);
        return heartMapper.mapList(plain);
    }

    public PaginationInfo fetchSleep(FormField context, String barcode, PaginationInfo.DataType type, LocalDate date)
            throws DataSourceException {
        // Returns a single PaginationInfo rather than a list: getPaginationInfo gives JsonParams,
        // which exerciseMapper, a PaginationMapper, turns into one object with mapPagination.
        JsonParams plain = remoteSource.getPaginationInfo(context, barcode, type, date);
        return exerciseMapper.mapPagination(plain);
    }

    public List fetchNutrition(FormField context, String barcode, LocalDate date) throws DataSourceException {
        // Takes no paging arguments; getCatalogs results go through nutritionMapper, a
        // CatalogMapper.
        JsonArrayWrapper plain = remoteSource.getCatalogs(context, barcode, date);
        return nutritionMapper.mapList(plain);
    }

    public List fetchHistory(FormField context, String barcode) throws DataSourceException {
        // Returns the ConfigurationRepository's list as is, with no mapper.
        return historySource.getConfigurations(context, barcode);
    }

    public List loadLocal() {
        // Reads every item from the DaoAccessor, with no remote call and no DataSourceException.
        return localSource.getAllItems();
    }
}
