/*
 * Room DAO for the wifi_record_bean table: an observable LiveData list of all rows ordered by id,
 * plus insert, update and delete of single records.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.xm.module_fake.wifirecord.database.WifiRecordBean

@Dao
interface WifiRecordDao {

    //获取所有信息
    @get:Query("SELECT * FROM wifi_record_bean ORDER BY id")
    val allRecords:LiveData<List<WifiRecordBean>>

    //插入
    @Insert
    fun insert(record:WifiRecordBean)

    //更新
    @Update
    fun update(record:WifiRecordBean)

    //删除
    @Delete
    fun delete(record:WifiRecordBean)
}
