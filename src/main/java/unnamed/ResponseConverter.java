/*
 * Copies a protobuf AdConfigResp field by field into a new PositionConfigBean. Scalar fields are
 * set directly, and the predicted-eCPM map is copied into a fresh HashMap. The ad and bid source
 * lists go through convertItems. Each nested multi-bid position goes through a recursive call to
 * convert, so the bean's map and lists are new collections, independent of the message.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The server's per-position answer (AdConfigResp) as the PositionConfigBean the ad core reads. */
public class ResponseConverter {

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId(resp.getAdPosId());
        config.setAdPositionType(resp.getAdPositionType());
        config.setAdPositionTypeName(resp.getAdPositionTypeName());
        config.setCpAdPosId(resp.getCpAdPosId());
        config.setVAdPosId(resp.getVAdPosId());
        config.setVadPosName(resp.getVAdPosName());
        config.setAdPosName(resp.getAdPosName());
        config.setStgId(resp.getStgId());
        config.setStgName(resp.getStgName());
        config.setCrowdId(resp.getCrowdId());
        config.setModuleId(resp.getModuleId());
        config.setModuleName(resp.getModuleName());
        config.setEcpmLimit(resp.getEcpmLimit());
        config.setShowLimit(resp.getShowLimit());
        config.setEnableCache(resp.getEnableCache());
        config.setAlgStrategy(resp.getAlgStrategy());
        config.setPredictId(resp.getPredictId());
        // Protobuf returns its maps read-only; copying into a HashMap gives the bean a map it can
        // change.
        config.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        config.setAutoStrategyType(resp.getAutoStrategyType());
        // Ad sources and bid sources go through the same mapping, so both become
        // PositionConfigItem lists with the same five fields.
        config.setAdConfig(convertItems(resp.getAdConfigsList()));
        config.setBidConfigs(convertItems(resp.getBidConfigsList()));
        // Each nested response is converted by this same method, so its own multi-bid list is
        // followed too. The recursion stops at a response whose list is empty, which still yields
        // an empty list, never null.
        List<PositionConfigBean> multiBid = new ArrayList<>();
        for (AdConfigProto.AdConfigResp item : resp.getMultiBidPositionConfigsList()) {
            multiBid.add(convert(item));
        }
        config.setMultiBidPositionConfigList(multiBid);
        return config;
    }

    /**
     * Returns a new list with one item per source, in source order. An empty source list gives an
     * empty list. Only platform, ad id, type, eCPM price and priority are copied.
     */
    private static ArrayList<PositionConfigBean.PositionConfigItem> convertItems(List<AdConfigProto.AdSource> sources) {
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (AdConfigProto.AdSource source : sources) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform(source.getAdPlatform());
            item.setAdId(source.getAdId());
            item.setAdType(source.getAdType());
            item.setEcpmPrice(source.getEcpmPrice());
            item.setPriorityS(source.getPriorityS());
            items.add(item);
        }
        return items;
    }
}
