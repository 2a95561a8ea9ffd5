/*
 * Extracts a downloaded archive into a directory beside it, named after the file with its last
 * extension removed.
 */
package com.fenlerix.android.assets.downloader;

import java.io.File;

public class ExtractInPlacePostDownload extends SimpleArchiveExtractorPostDownload {

    protected ExtractInPlacePostDownload(){
        // No target directory is given here; postProcess sets extractDirectory from the downloaded
        // file before delegating.
        super(null,null,null,false);
    }

    @Override
    public boolean postProcess(DownloadFile downloadConfig) {
        final File fileToExtract = downloadConfig.getSavedFile();
        final int indexOfExtension = fileToExtract.getName().lastIndexOf('.');
        final int indexOfBaseExtractName;
        // Only the last dot counts: archive.tar.gz gives a directory named archive.tar, and a name
        // with no dot is used whole.
        if(indexOfExtension == -1){
            indexOfBaseExtractName = fileToExtract.getName().length(); // take all file name length
        }else{
            indexOfBaseExtractName= indexOfExtension;
        }
        extractDirectory = fileToExtract.getParent() + "/"+fileToExtract.getName().substring(0, indexOfBaseExtractName);
        return super.postProcess(downloadConfig);
    }

}
