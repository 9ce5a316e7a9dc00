/*
 * Builds JSON request bodies for image uploads. buildEpisodeRequest puts episode and user fields
 * around an "images" array. Each Selection in that array becomes a series object with a
 * description and an "imageSeries" array holding one object per file. The static add methods let
 * ImageConsumer and ImageSeriesCollector reach the private append methods while a list is
 * traversed. buildIndicatorsRequest instead describes a single selection as two code/value
 * indicators, with the codes taken from the upload session.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.util2.StringUtils;

import java.util.List;

import app.model3.FileEntry;
import app.model3.Selection;

import app.upload.UploadSession;

public class ImageRequestMapper {
    public static void addImageEntry(ImageRequestMapper owner, JsonArrayWrapper target, FileEntry entry) {
        owner.appendImage(target, entry);
    }

    public static void addImageSeries(ImageRequestMapper owner, JsonArrayWrapper target, Selection entry) {
        owner.appendSeries(target, entry);
    }

    private JsonParams buildImageParams(FileEntry entry) {
        JsonParams imageParams = new JsonParams();
        var entryName = entry.getName();
        // A null entry name becomes an empty string, so "imageComments" is always written.
        imageParams.put("imageComments", entryName != null ? entryName : "");
        imageParams.put("fileName", entry.getFile().getName());
        return imageParams;
    }

    private JsonParams buildSeriesParams(Selection entry) {
        JsonParams seriesParams = new JsonParams();
        var entryName = entry.getName();
        seriesParams.put("serieDescription", entryName != null ? entryName : "");
        seriesParams.putArray("imageSeries", buildSeriesList(entry.getItems()));
        return seriesParams;
    }

    private JsonArrayWrapper buildSeriesList(List<FileEntry> items) {
        var images = new JsonArrayWrapper();
        // List.forEach visits items in list order, so the images keep the order of the selection's
        // files.
        items.forEach(new ImageConsumer(this, images));
        return images;
    }

    private void appendSeries(JsonArrayWrapper array, Selection entry) {
        array.addObject(buildSeriesParams(entry));
    }

    private void appendImage(JsonArrayWrapper array, FileEntry entry) {
        array.addObject(buildImageParams(entry));
    }

    /**
     * Keeps the order of the selections. ImageSeriesCollector receives this mapper and the target array.
     */
    public JsonArrayWrapper buildImages(List<Selection> items) {
        var images = new JsonArrayWrapper();
        items.forEach(new ImageSeriesCollector(this, images));
        return images;
    }

    public JsonParams buildEpisodeRequest(
            String patientId, String category, String id, String userId, List<Selection> items) {

        JsonParams params = new JsonParams();
        params.put("episodeId", patientId);
        params.put("userName", userId);

        // orderId and prestationId are added only when StringUtils.isEmpty says the value is not
        // empty; otherwise the key is left out.
        if (!StringUtils.isEmpty(category)) {
            params.put("orderId", category);
        }

        if (!StringUtils.isEmpty(id)) {
            params.put("prestationId", id);
        }

        JsonArrayWrapper images = buildImages(items);
        params.putArray("images", images);
        return params;
    }

    public JsonParams buildIndicatorsRequest(String episode, UploadSession session, Selection item) {
        JsonParams params = new JsonParams();
        params.put("episodeId", episode);
        params.put("codeTemplate", session.getTemplateCode());

        JsonArrayWrapper array = new JsonArrayWrapper();
        // Only the first file of the selection is used. An empty item list makes get(0) throw, and
        // the cast expects a FileEntry.
        var imageEntry = (FileEntry) item.getItems().get(0);

        JsonParams entry = new JsonParams();
        entry.put("code", session.getImageCode());
        entry.put("value", imageEntry.getFile().getName());
        array.addObject(entry);

        var entry2 = new JsonParams();
        entry2.put("code", session.getDescriptionCode());
        // Unlike buildSeriesParams, the selection name is put here as is, with no empty-string
        // substitute for null.
        entry2.put("value", item.getName());
        array.addObject(entry2);

        params.putArray("indicators", array);
        return params;
    }

}
