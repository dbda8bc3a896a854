/*
 * Room insertion adapter for the WorkSpec table. createQuery supplies an INSERT OR IGNORE
 * statement with 25 placeholders, and bind fills them from one WorkSpec, so bind's indexes must
 * follow the column order of that query string. Enums are stored as small integers and booleans as
 * 0 or 1. Data values are stored as blobs, and the content URI triggers as one serialized blob.
 * When the constraints object is null, every constraint column from 18 to 25 is bound to NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ContentUriTriggers;
import androidx.work.ContentUriTriggers.Trigger;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

public final class InsertWorkSpecAdapter extends EntityInsertionAdapter {
   public InsertWorkSpecAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      WorkSpec workSpec = (WorkSpec) entity;
      String id = workSpec.id;
      // Starts at 1 because the network-type chain below assigns nothing for ordinal 1, so that
      // ordinal keeps this default.
      int networkTypeValue = 1;
      // Each nullable text or blob value is bound with bindNull when absent, so its column gets
      // SQL NULL.
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
      }

      // State is stored as the integer that WorkTypeConverters.stateToInt produces.
      statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state));
      String workerClassName = workSpec.workerClassName;
      if (workerClassName == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, workerClassName);
      }

      String inputMergerClassName = workSpec.inputMergerClassName;
      if (inputMergerClassName == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, inputMergerClassName);
      }

      // Input and output Data are serialized with Data.toByteArrayInternal; a null result leaves
      // the blob column NULL.
      byte[] inputBytes = Data.toByteArrayInternal(workSpec.input);
      if (inputBytes == null) {
         statement.bindNull(5);
      } else {
         statement.bindBlob(5, inputBytes);
      }

      byte[] outputBytes = Data.toByteArrayInternal(workSpec.output);
      if (outputBytes == null) {
         statement.bindNull(6);
      } else {
         statement.bindBlob(6, outputBytes);
      }

      statement.bindLong(7, workSpec.initialDelay);
      statement.bindLong(8, workSpec.intervalDuration);
      statement.bindLong(9, workSpec.flexDuration);
      statement.bindLong(10, workSpec.runAttemptCount);
      BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
      // Ordinal 0 is stored as 0 and ordinal 1 as 1. Any other ordinal goes to
      // Helpers2.throwConversion, and the method returns without binding the remaining columns.
      int backoffOrdinal = backoffPolicy.ordinal();
      int backoffValue;
      if (backoffOrdinal != 0) {
         if (backoffOrdinal != 1) {
            Helpers2.throwConversion(backoffPolicy, " to int", "Could not convert ");
            return;
         }

         backoffValue = 1;
      } else {
         backoffValue = 0;
      }

      statement.bindLong(11, backoffValue);
      statement.bindLong(12, workSpec.backoffDelayDuration);
      statement.bindLong(13, workSpec.periodStartTime);
      statement.bindLong(14, workSpec.minimumRetentionDuration);
      statement.bindLong(15, workSpec.scheduleRequestedAt);
      // The expedited flag fills the run_in_foreground column, as the column list in createQuery
      // shows.
      statement.bindLong(16, workSpec.expedited ? 1 : 0);
      OutOfQuotaPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
      // Uses the same ordinal-to-int scheme as the backoff policy: 0 and 1 pass through, and
      // anything else goes to throwConversion.
      int quotaOrdinal = outOfQuotaPolicy.ordinal();
      int quotaValue;
      if (quotaOrdinal != 0) {
         if (quotaOrdinal != 1) {
            Helpers2.throwConversion(outOfQuotaPolicy, " to int", "Could not convert ");
            return;
         }

         quotaValue = 1;
      } else {
         quotaValue = 0;
      }

      statement.bindLong(17, quotaValue);
      Constraints constraints = workSpec.constraints;
      if (constraints != null) {
         NetworkType networkType = constraints.getRequiredNetworkType();
         // Ordinals 0 to 4 are stored as the same numbers; ordinal 1 skips every branch and binds
         // the default 1. Any higher ordinal is accepted only as TEMPORARILY_UNMETERED on API 30
         // or later, which is stored as 5. Otherwise conversion fails and binding stops.
         int networkOrdinal = networkType.ordinal();
         if (networkOrdinal != 0) {
            if (networkOrdinal != 1) {
               if (networkOrdinal != 2) {
                  if (networkOrdinal != 3) {
                     if (networkOrdinal != 4) {
                        if (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED) {
                           Helpers2.throwConversion(networkType, " to int", "Could not convert ");
                           return;
                        }
                        networkTypeValue = 5;
                     } else {
                        networkTypeValue = 4;
                     }
                  } else {
                     networkTypeValue = 3;
                  }
               } else {
                  networkTypeValue = 2;
               }
            }
         } else {
            networkTypeValue = 0;
         }

         statement.bindLong(18, networkTypeValue);
         statement.bindLong(19, constraints.requiresCharging() ? 1 : 0);
         statement.bindLong(20, constraints.requiresDeviceIdle() ? 1 : 0);
         statement.bindLong(21, constraints.requiresBatteryNotLow() ? 1 : 0);
         statement.bindLong(22, constraints.requiresStorageNotLow() ? 1 : 0);
         statement.bindLong(23, constraints.getTriggerContentUpdateDelay());
         statement.bindLong(24, constraints.getTriggerMaxContentDelay());
         ContentUriTriggers contentUriTriggers = constraints.getContentUriTriggers();
         Set triggers = contentUriTriggers.getTriggers();
         byte[] triggerBytes = null;
         // Only a non-empty trigger set is serialized. An empty set leaves triggerBytes null and
         // column 25 NULL.
         if (triggers.size() != 0) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = null;
            try {
               objectOutputStream = new ObjectOutputStream(outputStream);
               // The layout is an int count, then for each trigger its URI string in modified
               // UTF-8 followed by its descendants flag.
               objectOutputStream.writeInt(triggers.size());
               for (Trigger trigger : (HashSet<Trigger>) triggers) {
                  objectOutputStream.writeUTF(trigger.getUri().toString());
                  objectOutputStream.writeBoolean(trigger.shouldTriggerForDescendants());
               }
            } catch (IOException e) {
               e.printStackTrace();
            } finally {
               // Closing the ObjectOutputStream flushes its buffered block data into outputStream,
               // so both closes must finish before toByteArray is read.
               if (objectOutputStream != null) {
                  try {
                     objectOutputStream.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

               try {
                  outputStream.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            triggerBytes = outputStream.toByteArray();
         }

         if (triggerBytes == null) {
            statement.bindNull(25);
         } else {
            statement.bindBlob(25, triggerBytes);
         }

      } else {
         // With no constraints object, all eight constraint columns are stored as NULL.
         statement.bindNull(18);
         statement.bindNull(19);
         statement.bindNull(20);
         statement.bindNull(21);
         statement.bindNull(22);
         statement.bindNull(23);
         statement.bindNull(24);
         statement.bindNull(25);
      }
   }

   @Override
   public final String createQuery() {
      // The column order here fixes what each bind index above means. OR IGNORE makes an insert
      // that hits a constraint conflict get skipped instead of failing.
      return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
