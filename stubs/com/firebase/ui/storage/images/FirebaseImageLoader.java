/*
 * cancel does nothing in this stub, unlike the FirebaseUI loader, which cancels a stream download
 * that is still in progress.
 */
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the storage image loader of Glide: it reads a storage reference through the
 * storage stand-in.
 */
public class FirebaseImageLoader implements StreamModelLoader<StorageReference> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(final StorageReference reference, int width, int height) {
        return new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public InputStream loadData(Priority priority) throws IOException {
                stream = reference.openStream();
                return stream;
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            @Override
            public String getId() {
                return reference.toString();
            }

            @Override
            public void cancel() {
            }
        };
    }
}
