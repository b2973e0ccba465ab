/*
 * Holds a whole drawing: its name, board look, page size, pages, audio paths and two track lists,
 * plus the round trip to a file. LoadDrawingBoard reads a file line by line into one string and
 * passes it, with DrawingDocument.class, to b on a freshly built k. save turns this object into a
 * string with f on a k built the same way except for one flag, and writes it under a fixed name
 * inside a directory. The page list is created lazily by addPage and insertPage, and each page
 * holds its own DrawingElement list.
 */
package com.cytatec.doodlify.model;

import android.graphics.RectF;

import androidx.annotation.Keep;

import b.l.f.c0.b_2;
import b.l.f.d;
import b.l.f.d0.o_2;
import b.l.f.k;
import b.l.f.z;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@Keep
public class DrawingDocument {

    @b_2("document_name")
    public String m_documentName;

    @b_2("background_image")
    public String mBackgroundImage;

    @b_2("board_color")
    public int mBoardColor;

    @b_2("hand_resource")
    public String mHandResource;

    /**
     * Null until setPageSize or a load sets it; the setter stores the caller's RectF itself, so
     * later changes to that rect show here.
     */
    @b_2("page_size")
    public RectF m_pageSize= null;

    /**
     * Null for a new document until addPage, insertPage or a load fills it; getPages hands back
     * this same list, so edits to it change the document.
     */
    @b_2("pages")
    public ArrayList<DrawingDocumentPage> m_pages;

    @b_2("record_path")
    public String mRecordPath;

    @b_2("sound_path")
    public String mSoundPath;

    @b_2("version")
    public float version;

    @b_2("audio_elements")
    public ArrayList<AudioElement> mAudioElements;

    @b_2("record_elements")
    public ArrayList<AudioElement> mRecordElements;

    public DrawingDocument() {
    }

    /**
     * Returns null instead of throwing on any failure, such as a missing or unreadable file or an
     * error inside b, so callers must check for null.
     */
    public static DrawingDocument LoadDrawingBoard(File jsonFile)
    {
        StringBuilder stringBuilder =new StringBuilder();
        try {
            FileReader fileReader = new FileReader(jsonFile);
            BufferedReader bufferedReader =new BufferedReader(fileReader);

            String line;

            // readLine drops each line ending and '\n' is put back, so "\r\n" endings come through
            // as "\n" and a non-empty text always ends with a newline.
            while ((line=bufferedReader.readLine())!=null){
                stringBuilder.append(line).append('\n');
            }
            bufferedReader.close();
            // JSON serializer with default settings, factory lists built in registration order
            o_2 excluder = o_2.w;
            z longPolicy = z.DEFAULT;
            d namingPolicy = d.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            List factories = new ArrayList<>();
            List hierarchyFactories = new ArrayList<>();
            // Both source lists are empty, so the capacity is 0 + 0 + 3 = 3, and allFactories is
            // still empty after the reversals and adds.
            ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            // This k gets the same arguments as the one in save except the fifth boolean, which is
            // false here and true there; the result of b is cast to DrawingDocument.
            return (DrawingDocument) new k(excluder, namingPolicy, instanceCreators, false, false, false, true, false, false, false,
                    longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories).b(stringBuilder.toString(), DrawingDocument.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * jsonFile names a directory; the document is written to a fixed file name inside it.
     * Returns false when the file could not be written.
     */
    public boolean save(File jsonFile){
        // JSON serializer with pretty printing enabled
        o_2 excluder = o_2.w;
        z longPolicy = z.DEFAULT;
        d namingPolicy = d.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        String json = new k(excluder, namingPolicy, instanceCreators, false, false, false, true, true, false, false,
                longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories).f(this);
        // Example: a directory "/data/doc1" gives "/data/doc1/dranenia_document_parent.json".
        String fileName = jsonFile + "/dranenia_document_parent.json";
        // writeToFile only returns true or false and never null, so unboxing its Boolean here
        // cannot throw.
        return writeToFile(json, new File(fileName));
    }

    /**
     * Opens the file without append, so an existing file is replaced; a missing parent directory
     * or any write error is printed and yields false.
     */
    private Boolean writeToFile(String json, File jsonFile) {
        try
        {
            FileOutputStream stream = new FileOutputStream(jsonFile);
            // An OutputStreamWriter with no charset uses the platform default encoding; close
            // flushes the writer and closes the stream beneath it.
            OutputStreamWriter streamWriter = new OutputStreamWriter(stream);
            streamWriter.write(json);
            streamWriter.close();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Appends at the end, creating the list on first use.
     */
    public void addPage(DrawingDocumentPage documentPage)
    {
        if(this.m_pages == null)
        {
            this.m_pages = new ArrayList<DrawingDocumentPage>();
        }
        this.m_pages.add(documentPage);
    }

    /**
     * Puts documentPage at index, creating the page list first if there is none.
     */
    public void insertPage(DrawingDocumentPage documentPage, int index)
    {
        if(this.m_pages == null)
        {
            this.m_pages = new ArrayList<DrawingDocumentPage>();
        }
        // index must lie between 0 and the page count: with 3 pages, index 3 appends and 4 throws
        // IndexOutOfBoundsException, and on a fresh document only 0 works.
        this.m_pages.add(index, documentPage);
    }

    /**
     * The music tracks; null until a list is set or loaded.
     */
    public ArrayList<AudioElement> getAudioElements() {
        return mAudioElements;
    }

    public void setAudioElements(ArrayList<AudioElement> audioElements) {
        mAudioElements = audioElements;
    }

    /**
     * The recorded voice tracks; null until a list is set or loaded.
     */
    public ArrayList<AudioElement> getRecordElements() {
        return mRecordElements;
    }

    public void setRecordElements(ArrayList<AudioElement> recordElements) {
        mRecordElements = recordElements;
    }

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public int getBoardColor() {
        return mBoardColor;
    }

    public String getHandResource() {
        return mHandResource;
    }

    public RectF getPageSize() {
        return m_pageSize;
    }

    public ArrayList<DrawingDocumentPage> getPages() {
        return m_pages;
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    public String getSoundPath() {
        return mSoundPath;
    }

    public float getVersion() {
        return version;
    }

    public void setBackgroundImage(String backgroundImage) {
        mBackgroundImage = backgroundImage;
    }

    public void setBoardColor(int boardColor) {
        mBoardColor = boardColor;
    }

    public void setDocumentName(String documentName){
        this.m_documentName = documentName;
    }

    public void setHandResource(String handResource) {
        mHandResource = handResource;
    }

    public void setPageSize(RectF pageSize) {
        m_pageSize = pageSize;
    }

    public void setRecordPath(String recordPath) {
        mRecordPath = recordPath;
    }

    public void setSoundPath(String soundPath) {
        mSoundPath = soundPath;
    }

    public void setVersion(float version) {
        this.version = version;
    }
}
