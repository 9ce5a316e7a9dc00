package app.repository;

import app.events.CryptoHelper;
import app.model.ItemState;
import app.model3.FormField;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Item local data source.
 */
public class ItemLocalDataSource {


    private final CryptoHelper crypto;

    private final OnePerSessionUpdatableRoomDatabase database;

    private final ListConverter converter;

    /**
     * Instantiates a new Item local data source.
     *
     * @param crypto         the crypto
     * @param database       the database
     * @param converter      the converter
     */
    ItemLocalDataSource(CryptoHelper crypto,
                        OnePerSessionUpdatableRoomDatabase database,
                        ListConverter converter) {
        this.crypto = crypto;
        this.database = database;
        this.converter = converter;

    }

    /**
     * Builds the stored row. The key is hashed, required becomes 1 or 0, and the list index is
     * kept as position.
     */
    private ItemState toLocalItem(String key, FormField item, int pos) throws DataSourceException {
        ItemState dto = new ItemState();
        dto.setKey(resolveId(key));
        dto.setId(item.getId());
        dto.setCategory(item.getDescription());
        dto.setSubtitle(item.getName2());
        dto.setIcon(item.getTypeCode());
        dto.setCount(item.isRequired() ? 1 : 0);
        // getMode() must not return null here.
        dto.setExtra(item.getMode().getName());
        dto.setPosition(pos);
        dto.setLabel(item.getHint());
        dto.setSelected(item.isVisible());
        return dto;
    }

    private List toLocalItems(String key, List items) throws DataSourceException {
        List dtos = new ArrayList();
        // The position follows list order, so the third field gets 2.
        for (int i = 0; i < items.size(); i++) {
            dtos.add(toLocalItem(key, (FormField) items.get(i), i));
        }
        return dtos;
    }

    private List toItems(List dtos) {
        List items = new ArrayList<>();
        for (ItemState dto : (List<ItemState>) dtos) {
            items.add(toItem(dto));
        }
        return items;
    }

    /**
     * A null row gives a null field. The stored id comes back as the code, and key and position
     * are not restored.
     */
    private FormField toItem(ItemState dto) {
        if (dto == null) return null;
        FormField item = new FormField();
        item.setCode(dto.getId());
        item.setDescription(dto.getCategory());
        item.setName(dto.getSubtitleText());
        item.setTypeCode(dto.getIcon());
        // Any count other than 1 reads as not required.
        item.setRequired(dto.getCount() == 1);
        item.setMode(dto.getExtra());
        item.setHint(dto.getLabel());
        item.setVisible(dto.isSelected());
        return item;
    }

    /**
     * Every DAO call uses this hash of the key, never the raw key.
     */
    private String resolveId(String key) throws DataSourceException {
        return crypto.hashString(key);
    }

    /**
     * The index is ignored. Only the field's key is used.
     */
    private static String displayName(int index, FormField item) {
        return item.getKey();
    }

    /**
     * Gets all.
     *
     * @param key the key
     * @return All
     */
    List getAll(String key) throws DataSourceException {
        return toItems(database.getServiceDao().findByColumn1(resolveId(key)));
    }

    /**
     * Gets by id.
     *
     * @param key the key
     * @param id   the id
     * @return the item
     * @throws DataSourceException the data source exception
     */
    FormField getById(String key, String id) throws DataSourceException {
        return toItem(database.getServiceDao().findByColumn1AndColumn2(resolveId(key), id));
    }

    /**
     * Gets by key.
     *
     * @param key the key
     * @param code the code
     * @return the by key
     * @throws DataSourceException the data source exception
     */
    FormField getByKey(String key, String code) throws DataSourceException {
        return toItem(database.getServiceDao().findByColumn1AndColumn3(resolveId(key), code));
    }

    /**
     * Save items.
     *
     * @param key   the key
     * @param items the items
     * @throws DataSourceException the data source exception
     */
    void replaceAll(String key, List items) throws DataSourceException {
        // Hands over the hashed key, the new rows and one key per field, in the same order as
        // items.
        database.getServiceDao().replaceAll(resolveId(key), toLocalItems(key, items), converter.mapList(items, (pos, item) -> displayName(pos, (FormField)item)));
    }
}
