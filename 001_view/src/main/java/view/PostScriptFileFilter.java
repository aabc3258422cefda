package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Clase que implementa la clase abstracta FileFilter, y adapta el objeto para la tarea de MetaClean:
 * filtra los ficheros PostScript.
 * @see javax.swing.filechooser.FileFilter
 */
class PostScriptFileFilter extends FileFilter {
    
    final MetaCleanMain mainWindow;

    PostScriptFileFilter(MetaCleanMain main) {
        mainWindow = main;
    }

    /**
     * Metodo principal de esta clase que permite aceptar solo directorios y archivos con extensión PostScript.
     * @param   file    Variable de clase File con el objeto a procesar
     * @return  boolean Devuelve true si el objeto se acepta y false si el objeto se rechaza.
     */
    @Override
    public final boolean accept(File file) {
        /* Aceptamos directorios y ficheros .ai, .ait, .eps, .epsf y .ps */
        if ( file.isDirectory()){
            return true;
        }else{
            // The accepted extensions are passed as one comma-separated string: .ai, .ait, .eps,
            // .epsf and .ps.
            return activation.SystemUtils.hasAllowedExtension(file, 2, ".ai, .ait, .eps, .epsf, .ps");
        }
    }

    /**
     * Metodo que devuelve la descripcion de los archivos que deja pasar el filtro.
     * @return  String Descripcion de los ficheros
     */ 
    @Override
    public final String getDescription() {
        // The description is read from the shared message bundle each time it is asked for.
        return MetaCleanMain.bundle.getString("FileTypeAllPostScriptType");
    }
}
