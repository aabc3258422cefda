/*
 * Builds a report of document metadata in Apache POI's legacy Excel format, with one row per file
 * and 24 columns running from file name to comments. A caller opens the output file with openFile,
 * adds rows with addRow (the first call also creates the sheet and its localized header row), and
 * then writes everything with saveWorkbook. Each of these returns the same shared DiskSpaceResult,
 * whose error type records any failure. getHeaderNames and getRowValues give the same 24 columns
 * as plain strings, and isSheetCreated reports whether the headers were fetched that way.
 */
package activation;

import util.DateConverter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import model.DocumentMetadata;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

import view.MetaCleanMain;

public class ExcelReportWriter {

    /**
     * Opened by openFile, then written and closed by saveWorkbook; it stays null until openFile
     * succeeds.
     */
    private FileOutputStream outputStream = null;
    private HSSFWorkbook workbook = null;
    private HSSFSheet sheet = null;
    private HSSFFont headerFont = null;
    /**
     * Bold, centered header style with a solid fill taken from a palette color index; it is built
     * once in the no-argument constructor and shared by all 24 header cells.
     */
    private HSSFCellStyle headerStyle = null;
    private String filePath = null;
    /**
     * Index of the next row to create; row 0 holds the header, so data rows start at 1 once addRow
     * has built the sheet.
     */
    private int rowIndex = 0;
    /**
     * Set only by getHeaderNames and read through isSheetCreated; addRow never touches it.
     */
    private boolean sheetCreated = false;
    private ResourceBundle bundle;
    private Boolean flushed = false;
    /**
     * Status shared by openFile, addRow and saveWorkbook; it starts as "correcto", and a failure
     * overwrites only its error type.
     */
    private DiskSpaceResult result = null;

    public ExcelReportWriter() {

        // Starts in the success state, so addRow and saveWorkbook have a result to return even
        // before openFile is called.
        result = new DiskSpaceResult("correcto", null, null, null, 0L, 0L);
        // Labels come from the application's shared resource bundle, so the headers follow its
        // current locale.
        bundle = MetaCleanMain.bundle;
        workbook = new HSSFWorkbook();
        headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerStyle = workbook.createCellStyle();
        headerStyle.setFillForegroundColor((short) 22);
        headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        headerStyle.setFont(headerFont);
        headerStyle.setAlignment(HorizontalAlignment.CENTER);
    }

    public ExcelReportWriter(String fileName) {

        sheetCreated = false;
        this.bundle = MetaCleanMain.bundle;
    }

    public final DiskSpaceResult openFile(String filePath) {

        try {

            // The result is replaced before the file is opened, so an error left by an earlier
            // file does not carry over to this one.
            this.filePath = filePath;
            result = new DiskSpaceResult("correcto", null, null, null, 0L, 0L);
            outputStream = new FileOutputStream(this.filePath);
        } catch (NullPointerException e) {
            result.setTipoError(e.getMessage());
        } catch (FileNotFoundException e) {
            // A path that cannot be opened for writing, such as a directory or a file held open
            // elsewhere, is reported with the fixed key "ficheroAbierto" instead of the exception
            // message.
            result.setTipoError("ficheroAbierto");
        } catch (Exception e) {
            result.setTipoError(e.getMessage());
        } finally {
            // Because the return sits in finally, any exception not caught above is also
            // discarded. Callers must check the result's error type rather than expect an
            // exception.
            return result;
        }
    }

    public final DiskSpaceResult addRow(DocumentMetadata doc, String fileName) {

        // The sheet is created lazily on the first row, so its name and header labels are read
        // from the bundle at that moment; later calls go straight to the data row.
        if (sheet == null) {

            sheet = workbook.createSheet(bundle.getString("ExportMetadataReport"));
            // The default width, measured in characters, applies to every column, since no column
            // is sized on its own.
            sheet.setDefaultColumnWidth(20);

            // rowIndex is still 0 here, so the header takes the first row.
            HSSFRow headerRow = sheet.createRow(rowIndex);

            HSSFCell cell = headerRow.createCell(0);
            // getHeaderNames uses colons in the bundle labels as separators; they are stripped
            // here so the header cells show the bare label.
            cell.setCellValue(bundle.getString("MsgNombreFichero").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(1);
            cell.setCellValue(bundle.getString("ExportTipoFichero").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(2);
            cell.setCellValue(bundle.getString("checkTitulo").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(3);
            cell.setCellValue(bundle.getString("checkAsunto").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(4);
            cell.setCellValue(bundle.getString("checkAutor").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(5);
            cell.setCellValue(bundle.getString("checkPalabrasClave").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(6);
            cell.setCellValue(bundle.getString("checkboxCreado").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(7);
            cell.setCellValue(bundle.getString("checkboxModificado").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(8);
            cell.setCellValue(bundle.getString("checkCreatorTool").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(9);
            cell.setCellValue(bundle.getString("checkProducerTool").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(10);
            cell.setCellValue(bundle.getString("checkManager").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(11);
            cell.setCellValue(bundle.getString("checkCompany").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(12);
            cell.setCellValue(bundle.getString("jCheckModifiedBy").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(13);
            cell.setCellValue(bundle.getString("jCheckPropPersonalizadas").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(14);
            cell.setCellValue(bundle.getString("jCheckCategoria").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(15);
            cell.setCellValue(bundle.getString("jCheckEstatus").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(16);
            cell.setCellValue(bundle.getString("jCheckNRevision").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(17);
            cell.setCellValue(bundle.getString("jCheckPlantilla").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(18);
            cell.setCellValue(bundle.getString("jCheckAplicacion").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(19);
            cell.setCellValue(bundle.getString("jCheckTipoContenido").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(20);
            cell.setCellValue(bundle.getString("jCheckTiempoEdicion").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(21);
            cell.setCellValue(bundle.getString("jCheckImpresoPor").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(22);
            cell.setCellValue(bundle.getString("jCheckFechaImpresion").replace(":", ""));
            cell.setCellStyle(headerStyle);

            cell = headerRow.createCell(23);
            cell.setCellValue(bundle.getString("jCheckComentarios").replace(":", ""));
            cell.setCellStyle(headerStyle);

            // Moves past the header so that the first data row lands at index 1.
            rowIndex++;
        }

        // The column order here must match the header cells above and the array from getRowValues,
        // 0 through 23.
        HSSFRow row = sheet.createRow(rowIndex);
        row.createCell(0).setCellValue(fileName); // nombre
        row.createCell(1).setCellValue(doc.getFileType()); // tipo
        row.createCell(2).setCellValue(doc.getTitle()); // titulo
        row.createCell(3).setCellValue(doc.getSubject()); // asunto
        row.createCell(4).setCellValue(doc.getAuthor()); // autor
        row.createCell(5).setCellValue(doc.getKeywords()); // Palabras clave
        HSSFCell cell = row.createCell(6); // Creado
        // The file type is matched by substring. A type containing "PDF" has its dates converted
        // with DateConverter, and every other type goes through SystemUtils.parseDefaultDate; both
        // then use the same AM/PM formatter.
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue(SystemUtils.formatDateTimeAmPm(DateConverter.toDate(doc.getCreationDate())));
        } else {
            cell.setCellValue(SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getCreationDate())));
        }
        cell = row.createCell(7); // Modificado
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue(SystemUtils.formatDateTimeAmPm(DateConverter.toDate(doc.getModificationDate())));
        } else {
            cell.setCellValue(SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getModificationDate())));
        }
        cell = row.createCell(8); // Creator Tool
        // A column that applies to only one family is filled with "---" for the others; creator
        // tool and producer tool are shown only for PDFs.
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue(doc.getApplication());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(9); // Producer Tool
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue(doc.getProducer());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(10); // Manager
        // Manager, company, category, status, template and content type are shown only when the
        // type contains "Microsoft Office"; every other row gets "---".
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getManager());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(11); // Company
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getCompany());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(12); // Modificado por
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            cell.setCellValue(doc.getLastModifiedBy());
        }
        cell = row.createCell(13); // Propiedades personalizadas
        // With no custom properties, the cell is created but left without a value.
        if (!doc.getCustomProperties().isEmpty()) {
            String customProperties = "";
            for (Map.Entry entry : doc.getCustomProperties().entrySet()) {
                // Entries are joined as key=value, each followed by a comma; keys and values are
                // cast to String, so the map must hold only strings.
                customProperties += ((String) entry.getKey()) + "=" + ((String) entry.getValue()) + ",";
            }
            // SystemUtils.truncateForCell shortens the joined text to fit in a spreadsheet cell
            // before the trailing piece is trimmed.
            customProperties = SystemUtils.truncateForCell(customProperties);
            // Everything from the last comma on is dropped, which removes the trailing comma and
            // any entry cut short by truncation. For example, {a=1, b=2} gives "a=1,b=2," and then
            // "a=1,b=2".
            cell.setCellValue(customProperties.substring(0, customProperties.lastIndexOf(",")));
        }
        cell = row.createCell(14); // Categoria
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getCategory());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(15); // Status
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getContentStatus());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(16); // NRevision
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            cell.setCellValue(doc.getRevision());
        }
        cell = row.createCell(17); // Plantilla
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getTemplate());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(18); // Aplicacion
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            cell.setCellValue(doc.getApplication());
        }
        cell = row.createCell(19); // Tipo Contenido
        if (doc.getFileType().contains("Microsoft Office")) {
            cell.setCellValue(doc.getContentType());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(20); // Tiempo edicion
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            // The editing time goes into a numeric cell, not a text cell.
            cell.setCellValue(doc.getEditingTime());
        }
        cell = row.createCell(21); // Impreso por
        // Printed-by is filled only for types containing "Open Office".
        if (doc.getFileType().contains("Open Office")) {
            cell.setCellValue(doc.getPrintedBy());
        } else {
            cell.setCellValue("---");
        }
        cell = row.createCell(22); // Fecha impresion
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            // The last-printed date uses the non-PDF parser, because PDF rows take the other
            // branch.
            cell.setCellValue(SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getLastPrinted())));
        }
        cell = row.createCell(23); // Comentarios
        if (doc.getFileType().contains("PDF")) {
            cell.setCellValue("---");
        } else {
            cell.setCellValue(doc.getComments());
        }
        // Advances to the next free row; the result comes back unchanged, because building a row
        // records no errors.
        rowIndex++;

        return result;
    }

    public final DiskSpaceResult saveWorkbook() {

        try {
            // The whole workbook is serialized only at this point, into the stream from openFile,
            // so openFile must have succeeded first; rows added after saving are not written.
            workbook.write(outputStream);
            outputStream.flush();
            // The stream is closed here, so each openFile call backs a single save.
            outputStream.close();
        } catch (IOException e) {
            result.setTipoError(e.getMessage());
        } finally {
            // As in openFile, the return in finally discards any exception not caught above.
            return result;
        }
    }

    public final String[] getHeaderNames() {

        // All 24 labels are joined with no separator and then split on colons, so each bundle
        // label must end in exactly one colon and contain no other. For example, "Nombre:" +
        // "Tipo:" gives "Nombre:Tipo:", which splits into ["Nombre", "Tipo"]; String.split drops
        // the trailing empty piece.
        String headerString = ""
                + this.bundle.getString("MsgNombreFichero")
                + this.bundle.getString("ExportTipoFichero")
                + this.bundle.getString("checkTitulo")
                + this.bundle.getString("checkAsunto")
                + this.bundle.getString("checkAutor")
                + this.bundle.getString("checkPalabrasClave")
                + this.bundle.getString("checkboxCreado")
                + this.bundle.getString("checkboxModificado")
                + this.bundle.getString("checkCreatorTool")
                + this.bundle.getString("checkProducerTool")
                + this.bundle.getString("checkManager")
                + this.bundle.getString("checkCompany")
                + this.bundle.getString("jCheckModifiedBy")
                + this.bundle.getString("jCheckPropPersonalizadas")
                + this.bundle.getString("jCheckCategoria")
                + this.bundle.getString("jCheckEstatus")
                + this.bundle.getString("jCheckNRevision")
                + this.bundle.getString("jCheckPlantilla")
                + this.bundle.getString("jCheckAplicacion")
                + this.bundle.getString("jCheckTipoContenido")
                + this.bundle.getString("jCheckTiempoEdicion")
                + this.bundle.getString("jCheckImpresoPor")
                + this.bundle.getString("jCheckFechaImpresion")
                + this.bundle.getString("jCheckComentarios");
        String[] headerRow = headerString.split(":");
        // Records that the caller has fetched the headers; isSheetCreated reports this flag.
        this.sheetCreated = true;

        return headerRow;
    }

    public final String[] getRowValues(DocumentMetadata doc, String fileName) {

        // Unlike addRow, this keeps the trailing comma on the joined custom properties and does
        // not truncate them.
        String customProperties = "";
        // The editing time is text here, and PDF rows replace it with "---".
        String editionTime = Long.toString(doc.getEditingTime());
        String creatorTool = "---";
        String application = "---";
        String created = "";
        String modified = "";
        String printDate = "";
        if (!doc.getCustomProperties().isEmpty()) { // Propiedades personalizadas
            for (Map.Entry entry : doc.getCustomProperties().entrySet()) {
                customProperties += ((String) entry.getKey()) + "=" + ((String) entry.getValue()) + ",";
            }
        }
        // For PDF and Open Office types, fields that do not apply are overwritten with "---" on
        // the caller's DocumentMetadata itself, so that object has changed once this call returns.
        if (doc.getFileType().contains("PDF")) {
            doc.setCompany("---");
            doc.setCategory("---");
            doc.setTemplate("---");
            doc.setManager("---");
            doc.setRevision("---");
            doc.setContentType("---");
            doc.setComments("---");
            editionTime = "---";
            doc.setLastPrinted("---");
            doc.setLastModifiedBy("---");
            doc.setPrintedBy("---");
            // A PDF's application goes into the creator tool column, while the application column
            // stays "---".
            creatorTool = doc.getApplication();
            created = SystemUtils.formatDateTimeAmPm(DateConverter.toDate(doc.getCreationDate()));
            modified = SystemUtils.formatDateTimeAmPm(DateConverter.toDate(doc.getModificationDate()));
            printDate = "---";
        } else if (doc.getFileType().contains("Microsoft Office")) {
            application = doc.getApplication();
            created = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getCreationDate()));
            modified = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getModificationDate()));
            printDate = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getLastPrinted()));
        } else if (doc.getFileType().contains("Open Office")) {
            doc.setCompany("---");
            doc.setCategory("---");
            doc.setTemplate("---");
            doc.setManager("---");
            doc.setComments("---");
            doc.setContentType("---");
            doc.setManager("---");
            application = doc.getApplication();
            created = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getCreationDate()));
            modified = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getModificationDate()));
            printDate = SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(doc.getLastPrinted()));
        }

        // Positions match the columns in addRow and the order from getHeaderNames. A type matching
        // none of the three families leaves created, modified and print date empty and both tool
        // columns as "---".
        String[] data = new String[24];
        data[0] = fileName;
        data[1] = doc.getFileType();
        data[2] = doc.getTitle();
        data[3] = doc.getSubject();
        data[4] = doc.getAuthor();
        data[5] = doc.getKeywords();
        data[6] = created;
        data[7] = modified;
        data[8] = creatorTool;
        data[9] = doc.getProducer();
        data[10] = doc.getManager();
        data[11] = doc.getCompany();
        data[12] = doc.getLastModifiedBy();
        data[13] = customProperties;
        data[14] = doc.getCategory();
        data[15] = doc.getContentStatus();
        data[16] = doc.getRevision();
        data[17] = doc.getTemplate();
        data[18] = application;
        data[19] = doc.getContentType();
        data[20] = editionTime;
        data[21] = doc.getPrintedBy();
        data[22] = printDate;
        data[23] = doc.getComments();

        return data;
    }

    /**
     * True only after getHeaderNames has run on this writer.
     */
    public final boolean isSheetCreated() {
        return this.sheetCreated;
    }
}
