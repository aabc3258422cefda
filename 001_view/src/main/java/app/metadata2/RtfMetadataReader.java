package app.metadata2;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import model.DocumentMetadata;

public class RtfMetadataReader {

	/**
	 * Obtiene los metadatos de un documento RTF
	 *
	 * @param path ruta absoluta del objeto del que obtenemos los metadatos
	 * @return DocumentMetadata objeto con los metadatos
	 *
	 */
	public static final DocumentMetadata read(String path) {
		DocumentMetadata content = new DocumentMetadata();

        // An empty string means success; any branch or catch that fails puts a code or message
        // here.
        String e = "";

        /*
         * 6 caracteres de inicio y fin de metadatos
         */

        try {
            String aux2 = new String(Files.readAllBytes(Paths.get(path)));
            int indexIni = aux2.indexOf("{\\info");
            // The end marker is searched for from the start marker onward. When the start is
            // missing (-1), indexOf treats the negative start as 0.
            int indexFin = aux2.indexOf("{\\vern", indexIni);

            if (indexIni < 0) {
                e = "Error en el procesamiento de metadatos, no se encuentra inicio de cabecera de metadatos";
            } else if (indexFin < 0) {
                e = "Error en el procesamiento de metadatos, no se encuentra fin de cabecera de metadatos";
            } else if (aux2.indexOf("{\\info", indexIni + 6) > 0) {
                e = "Error en el procesamiento de metadatos, cabecera inicio de metadatos duplicada";
            } else if (aux2.indexOf("{\\vern", indexFin + 6) > 0) {
                e = "Error en el procesamiento de metadatos, cabecera fin de metadatos duplicada";
            } else {
                content = parseHeader(aux2.substring(indexIni + 6, indexFin));
                int indexIniUserProps = aux2.indexOf("}}{\\*\\userprops ");
                int indexFinUserProps = aux2.indexOf("}}{\\*\\xmlnstbl", indexIniUserProps);

                // The span is used only when its start is above 0 and its end lies after the
                // start.
                if (indexIniUserProps > 0 && indexFinUserProps > indexIniUserProps) {
                    Map aux = parseUserProperties(aux2.substring(indexIniUserProps + 16, indexFinUserProps + 2));
                    content.setCustomProperties(aux);
                }
            }
        } catch (FileNotFoundException ex) {
            // A missing, empty or unreadable file, or one that cannot be written, is reported by
            // code before the exception's own message is used.
            File f = new File(path);
            if (!f.exists()) {
                e = "ficheroNoExiste";
            } else if (f.length() == 0) {
                e = "ficheroVacio";
            } else if (!f.canRead()) {
                e = "PermisosLectura";
            } else if (!f.canWrite()) {
                e = "PermisosEscritura";
            } else if (ex.getMessage() != null) {
                e = ex.getMessage();
            } else {
                e = "error";
            }
        } catch (Exception ex) {
            File f = new File(path);
            if (!f.exists()) {
                e = "ficheroNoExiste";
            } else if (f.length() == 0) {
                e = "ficheroVacio";
            } else if (!f.canRead()) {
                e = "PermisosLectura";
            } else if (!f.canWrite()) {
                e = "PermisosEscritura";
            } else if (ex.toString().contains("NullPointerException")) {
                e = "ficheroCorrupto";
            } else if (ex.getMessage() != null) {
                e = ex.getMessage();
            } else {
                e = "error";
            }
        } finally {
            // A successful parse leaves e empty, so the content built by parseHeader is returned
            // without an error flag.
            if (!e.isEmpty()) {
                content.setError(true);
                content.setError(e);
            }
            return content;
        }
	}

    /**
     * After removing CRLF, the text is split on "\propname ". Each piece holding "{\staticval "
     * gives a key, the text before "}\proptype", and a value, the text after the 12-character
     * staticval tag up to "}{", or up to "}}" if there is no "}{". For example,
     * "Project}\proptype30{\staticval Alpha}}" gives Project → Alpha.
     */
    private static Map parseUserProperties(String source) {
        Map propsValues = new HashMap();

        try {
            String[] props = source.replaceAll("\r\n", "").split("\\\\propname ");
            for (String prop : props) {
                if (prop.indexOf("{\\staticval ") > 0) {
                    String key = prop.substring(0, prop.indexOf("}\\proptype"));
                    String value = prop.indexOf("}{") > 0 ? prop.substring(prop.indexOf("{\\staticval ") + 12, prop.indexOf("}{"))
                            : prop.substring(prop.indexOf("{\\staticval ") + 12, prop.indexOf("}}"));
                    propsValues.put(key, value);
                }
            }
        } catch (Exception ex) {
        }

        return propsValues;
    }

    /**
     * Each field is the text after its control word, whose length is the added offset (for example
     * 8 for "{\title "), up to the next "}{" after that word. A field whose word does not appear
     * is left unset.
     */
    private static DocumentMetadata parseHeader(String source) {
		DocumentMetadata content = new DocumentMetadata();

		SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

		String metadatos = source.replaceAll("\r\n", "");
		String pCreationProcess = "";

		if (metadatos.indexOf("{\\title ") >= 0) {
			content.setTitle(metadatos.substring(metadatos.indexOf("{\\title ") + 8, metadatos.indexOf("}{", metadatos.indexOf("{\\title "))));
		}

		if (metadatos.indexOf("{\\subject ") >= 0) {
			content.setSubject(metadatos.substring(metadatos.indexOf("{\\subject ") + 10,
					metadatos.indexOf("}{", metadatos.indexOf("{\\subject "))));
		}

		if (metadatos.indexOf("{\\author ") >= 0) {
			content.setAuthor(metadatos.substring(metadatos.indexOf("{\\author ") + 9, metadatos.indexOf("}{", metadatos.indexOf("{\\author "))));
		}

		if (metadatos.indexOf("{\\keywords ") >= 0) {
			content.setKeywords(metadatos.substring(metadatos.indexOf("{\\keywords ") + 11,
					metadatos.indexOf("}{", metadatos.indexOf("{\\keywords "))));
		}

		if (metadatos.indexOf("{\\doccomm ") >= 0) {
			content.setComments(metadatos.substring(metadatos.indexOf("{\\doccomm ") + 10,
					metadatos.indexOf("}{", metadatos.indexOf("{\\doccomm "))));
		}

		if (metadatos.indexOf("{\\operator ") >= 0) {
			content.setLastModifiedBy(metadatos.substring(metadatos.indexOf("{\\operator ") + 11,
					metadatos.indexOf("}{", metadatos.indexOf("{\\operator "))));
		}

		if (metadatos.indexOf("{\\*\\manager ") >= 0) {
			content.setManager(metadatos.substring(metadatos.indexOf("{\\*\\manager ") + 12,
					metadatos.indexOf("}{", metadatos.indexOf("{\\*\\manager "))));
		}

		if (metadatos.indexOf("{\\*\\company ") >= 0) {
			content.setCompany(metadatos.substring(metadatos.indexOf("{\\*\\company ") + 12,
					metadatos.indexOf("}{", metadatos.indexOf("{\\*\\company "))));
		}

		if (metadatos.indexOf("{\\*\\category ") >= 0) {
			content.setCategory(metadatos.substring(metadatos.indexOf("{\\*\\category ") + 13,
					metadatos.indexOf("}{", metadatos.indexOf("{\\*\\category "))));
		}

		if (metadatos.indexOf("{\\creatim\\") >= 0) {
			pCreationProcess = metadatos.substring(metadatos.indexOf("{\\creatim\\") + 10,
					metadatos.indexOf("}{", metadatos.indexOf("{\\creatim\\")));

			// The timestamp must have the form "yrY\moM\dyD\hrH\minN". Once the labels are removed
			// it reads "Y\M\D\H\N", and splitting on the backslash lets the values be put back
			// together as "D/M/Y, H:N:00".
			if (	pCreationProcess.contains("yr") 
					&& pCreationProcess.contains("mo") 
					&& pCreationProcess.contains("dy") 
					&& pCreationProcess.contains("hr") 
					&& pCreationProcess.contains("min")) {
				try {
					pCreationProcess = pCreationProcess.replace("yr", "");
					pCreationProcess = pCreationProcess.replace("mo", "");
					pCreationProcess = pCreationProcess.replace("dy", "");
					pCreationProcess = pCreationProcess.replace("hr", "");
					pCreationProcess = pCreationProcess.replace("min", "");
					String[] values = pCreationProcess.split("\\\\");

					String t = values[2] + "/" + values[1]	+ "/" + values[0] + ", " + values[3] + ":" + values[4] + ":00";
					
					// The text is parsed in the default time zone and then written in the same
					// English Date.toString-style layout used by the other readers.
					SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
					sdf2.setTimeZone(TimeZone.getDefault());
					content.setCreationDate(sdf.format(sdf2.parse(t).getTime()));
				} catch (Exception ex) {
				}
			}
		}

		// This uses the same steps as the creation time and reuses the same variable. Only the
		// offset changes, to 9, the length of "{\revtim\".
		if (metadatos.indexOf("{\\revtim\\") >= 0) {
			pCreationProcess = metadatos.substring(metadatos.indexOf("{\\revtim\\") + 9,
					metadatos.indexOf("}{", metadatos.indexOf("{\\revtim\\")));
			if (	pCreationProcess.contains("yr") 
					&& pCreationProcess.contains("mo") 
					&& pCreationProcess.contains("dy") 
					&& pCreationProcess.contains("hr") 
					&& pCreationProcess.contains("min")) {
				try {
					pCreationProcess = pCreationProcess.replace("yr", "");
					pCreationProcess = pCreationProcess.replace("mo", "");
					pCreationProcess = pCreationProcess.replace("dy", "");
					pCreationProcess = pCreationProcess.replace("hr", "");
					pCreationProcess = pCreationProcess.replace("min", "");
                    String[] values = pCreationProcess.split("\\\\");
					String t = values[2] + "/" + values[1] + "/" + values[0] + ", " + values[3] + ":" + values[4] + ":00";

					SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
					sdf2.setTimeZone(TimeZone.getDefault());
					content.setModificationDate(sdf.format(sdf2.parse(t).getTime()));

				} catch (Exception ex) {
				}
			}
		}
		return content;
	}

}
